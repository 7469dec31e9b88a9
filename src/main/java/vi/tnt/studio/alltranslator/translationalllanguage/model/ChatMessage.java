/*
 * Immutable record of one chat bubble: its text, a language code such as "vi", and a self flag
 * that marks the user's own message rather than a translation.
 */
package vi.tnt.studio.alltranslator.translationalllanguage.model;

public class ChatMessage {
    private final String language;
    private final String text;
    private final boolean self;

    public ChatMessage(String language, String text, boolean self) {
        this.language = language;
        this.text = text;
        this.self = self;
    }

    public String getLanguage() {
        return language;
    }

    public String getText() {
        return text;
    }

    public boolean isSelf() {
        return self;
    }
}
