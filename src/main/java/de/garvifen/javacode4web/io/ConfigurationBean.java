/*
 * Holds the three option states that MainFrame keeps between runs: automatic conversion, full HTML
 * file and spoiler wrapping. It is Serializable so that ConfigurationPersistenceUtil can store it
 * with Java object serialization.
 */
package de.garvifen.javacode4web.io;

import java.io.Serializable;

public class ConfigurationBean implements Serializable {

    /**
     * Changing this value makes saved files fail to deserialize, and the loader then returns null,
     * so the defaults apply.
     */
    private static final long serialVersionUID = 8634023194577923915L;

    private boolean _autoConvert;
    private boolean _createFullHTML;
    private boolean _wrapInSpoiler;

    public ConfigurationBean(boolean pAutoConvert, boolean pCreateFullHTML, boolean pWrapInSpoiler) {
        _autoConvert = pAutoConvert;
        _createFullHTML = pCreateFullHTML;
        _wrapInSpoiler = pWrapInSpoiler;
    }

    public boolean isAutoConvert() {
        return _autoConvert;
    }

    public void setAutoConvert(boolean pAutoConvert) {
        _autoConvert = pAutoConvert;
    }

    public boolean isCreateFullHTML() {
        return _createFullHTML;
    }

    public void setCreateFullHTML(boolean pCreateFullHTML) {
        _createFullHTML = pCreateFullHTML;
    }

    public boolean isWrapInSpoiler() {
        return _wrapInSpoiler;
    }

    public void setWrapInSpoiler(boolean pWrapInSpoiler) {
        _wrapInSpoiler = pWrapInSpoiler;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
