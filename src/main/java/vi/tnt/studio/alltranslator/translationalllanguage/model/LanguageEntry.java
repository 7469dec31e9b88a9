/*
 * Immutable holder for one language: its code (the tests expect "en", "ar" and "az"), its display
 * name, and a flag name that loadFlagBitmap turns into flags/<flag>.png.
 */
package vi.tnt.studio.alltranslator.translationalllanguage.model;

/** A line of assets/languages.txt: code;name;flag;ISO 639-2 code (the last is not read). */
public class LanguageEntry {
    private final String code;
    private final String name;
    private final String flag;

    public LanguageEntry(String code, String name, String flag, String iso3) {
        this.code = code;
        this.name = name;
        this.flag = flag;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getFlag() {
        return flag;
    }
}
