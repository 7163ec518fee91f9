package language;

/**
 * The app's languages, in the order of the language pickers. The value is the locale code the
 * language is stored and compared by.
 */
public enum LanguageType {
    LANGUAGE_TYPE_EN("en", "English"),
    LANGUAGE_TYPE_CN("zh", "中文");

    private final String code;
    private final String displayName;

    LanguageType(String code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return code;
    }

    public String getDisplayName() {
        return displayName;
    }

    public static String[] getDisplayNames() {
        LanguageType[] types = values();
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            names[i] = types[i].displayName;
        }
        return names;
    }

    public static LanguageType fromIndex(int index) {
        return values()[index];
    }

    /** The language of a code; an unknown code is English. */
    public static LanguageType fromCode(String code) {
        for (LanguageType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return LANGUAGE_TYPE_EN;
    }

    public static int indexOf(String code) {
        return fromCode(code).ordinal();
    }
}
