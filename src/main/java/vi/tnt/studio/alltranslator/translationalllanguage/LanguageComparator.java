/*
 * Orders LanguageEntry objects by name for sorting MainActivity's language list.
 */
package vi.tnt.studio.alltranslator.translationalllanguage;

import java.util.Comparator;

import vi.tnt.studio.alltranslator.translationalllanguage.model.LanguageEntry;

class LanguageComparator implements Comparator {

    final MainActivity mainActivity;

    LanguageComparator(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public int compareLanguages(LanguageEntry lang1, LanguageEntry lang2) {
        // Plain String.compareTo, so the order is case-sensitive: "Zulu" sorts before "afrikaans"
        // because 'Z' is 90 and 'a' is 97.
        return lang1.getName().compareTo(lang2.getName());
    }

    @Override
    public int compare(Object first, Object second) {
        return compareLanguages((LanguageEntry) first, (LanguageEntry) second);
    }
}
