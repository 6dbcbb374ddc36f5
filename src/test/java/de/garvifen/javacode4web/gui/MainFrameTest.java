/*
 * Tests that each build a MainFrame around a small code snippet and drive its Swing components
 * directly, without showing the window, then check the generated HTML text and the rendered
 * preview. Settings are written to a serialized file in the temp directory when a frame closes and
 * read back by the next frame, so that file is state shared across tests. Helpers walk the
 * component tree and find buttons and menu items by their label text.
 */
package de.garvifen.javacode4web.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.garvifen.javacode4web.io.ConfigurationPersistenceUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;

import org.junit.Before;
import org.junit.Test;
import org.xhtmlrenderer.simple.XHTMLPanel;

public class MainFrameTest {

    /**
     * The tests treat this as the file that settings are saved to and loaded from.
     */
    private static final File SETTINGS_FILE = new File(System.getProperty("java.io.tmpdir"), "javacode4web.ser");

    /**
     * Runs before every test so settings saved by an earlier test cannot change the starting menu
     * state; a missing file is simply ignored.
     */
    @Before
    public void removeSavedSettings() {
        SETTINGS_FILE.delete();
    }

    @Test
    public void convertsTheInputIntoOutputAndPreview() {
        final MainFrame frame = new MainFrame("int x = 1;");
        // find returns components in depth-first order, and the test relies on the input area
        // coming before the output area.
        final JTextArea input = find(frame, JTextArea.class).get(0);
        final JTextArea output = find(frame, JTextArea.class).get(1);
        assertTrue(output.getText().startsWith("<html>"));
        assertTrue(output.getText().contains("<span class=\"keyword\">int</span>"));
        // The rendered preview must contain exactly one code element.
        assertEquals(1, find(frame, XHTMLPanel.class).get(0).getDocument().getElementsByTagName("code").getLength());

        // No Convert click follows, so the output only changes because automatic convert is on by
        // default.
        input.setText("return null;");
        assertTrue(output.getText().contains("<span class=\"keyword\">return</span>"));

        // setSelected changes the item's state without a click; the Convert click then produces
        // output without the html wrapper.
        menuItem(frame, "Create complete HTML-file").setSelected(false);
        button(frame, "Convert").doClick();
        assertFalse(output.getText().contains("<html>"));
        assertTrue(output.getText().contains("<span class=\"keyword\">null</span>"));
    }

    @Test
    public void showSpoilercodeOpensTheScriptAndCancelDisposesIt() {
        menuItem(new MainFrame("int x;"), "Show Spoilercode").doClick();
        SpoilerCodeViewer viewer = null;
        // getWindows also returns windows already disposed by other tests, so only a displayable
        // viewer is taken, and a later match overwrites an earlier one.
        for (Window window : Window.getWindows()) {
            if (window instanceof SpoilerCodeViewer && window.isDisplayable()) {
                viewer = (SpoilerCodeViewer) window;
            }
        }
        assertTrue(find(viewer, JTextArea.class).get(0).getText().contains("function spoiler(button)"));

        button(viewer, "Cancel").doClick();
        assertFalse(viewer.isDisplayable());
    }

    @Test
    public void theNextWindowShowsTheSettingsSavedAtClosing() {
        final MainFrame frame = new MainFrame("int x;");
        menuItem(frame, "Activate automatic convert").setSelected(false);
        menuItem(frame, "Create complete HTML-file").setSelected(false);
        menuItem(frame, "Wrap in spoiler").setSelected(true);
        // Calling the listeners directly runs the closing handling at once, which is where the
        // settings get saved.
        for (WindowListener listener : frame.getWindowListeners()) {
            listener.windowClosing(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        }

        final MainFrame next = new MainFrame("int x;");
        assertFalse(menuItem(next, "Activate automatic convert").isSelected());
        assertFalse(menuItem(next, "Create complete HTML-file").isSelected());
        assertTrue(menuItem(next, "Wrap in spoiler").isSelected());
        final String output = find(next, JTextArea.class).get(1).getText();
        assertTrue(output.startsWith("<p class=\"spoilerblock\">"));

        // With automatic convert turned off, editing the input must leave the output unchanged.
        find(next, JTextArea.class).get(0).setText("long y;");
        assertEquals(output, find(next, JTextArea.class).get(1).getText());
    }

    @Test
    public void aSettingsFileOfAnotherClassGivesTheDefaults() throws Exception {
        // A Date is a different class from the saved settings, so loading must yield null and the
        // new frame must fall back to the defaults.
        final ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(SETTINGS_FILE));
        out.writeObject(new Date());
        out.close();
        assertNull(ConfigurationPersistenceUtil.loadTempConfiguration());

        final MainFrame frame = new MainFrame("int x;");
        assertTrue(menuItem(frame, "Activate automatic convert").isSelected());
        assertTrue(menuItem(frame, "Create complete HTML-file").isSelected());
        assertFalse(menuItem(frame, "Wrap in spoiler").isSelected());
    }

    /**
     * Recurses into every container, so a component that matches and also holds children is both
     * added and searched.
     */
    private static <T> List<T> find(Container pContainer, Class<T> pType) {
        final List<T> found = new ArrayList<T>();
        for (Component component : pContainer.getComponents()) {
            if (pType.isInstance(component)) {
                found.add(pType.cast(component));
            }
            if (component instanceof Container) {
                found.addAll(find((Container) component, pType));
            }
        }
        return found;
    }

    /**
     * Returns the first button in traversal order whose text matches exactly, or null.
     */
    private static AbstractButton button(Container pContainer, String pText) {
        for (AbstractButton button : find(pContainer, AbstractButton.class)) {
            if (pText.equals(button.getText())) {
                return button;
            }
        }
        return null;
    }

    /**
     * Searches each menu's popup menu, because a menu's items are not child components of the menu
     * itself; returns null when no menu has the label.
     */
    private static JMenuItem menuItem(MainFrame pFrame, String pText) {
        final JMenuBar menuBar = pFrame.getJMenuBar();
        for (int i = 0; i < menuBar.getMenuCount(); i++) {
            final AbstractButton item = button(menuBar.getMenu(i).getPopupMenu(), pText);
            if (item != null) {
                return (JMenuItem) item;
            }
        }
        return null;
    }
}
