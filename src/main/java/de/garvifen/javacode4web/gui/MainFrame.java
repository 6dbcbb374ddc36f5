/*
 * Builds the converter window, where Java source typed on the left is passed with two checkbox
 * options to Java2HTMLConverter.convert. The returned markup is shown as text on the right and
 * rendered in an XHTML preview below it. A conversion runs on the Convert button or menu item, on
 * toggling either format option, on any edit of the input while automatic conversion is checked,
 * and once when construction ends. The three checkbox states are restored from
 * ConfigurationPersistenceUtil at startup and saved back when the window is closing.
 */
package de.garvifen.javacode4web.gui;

import de.garvifen.javacode4web.convert.Java2HTMLConverter;
import de.garvifen.javacode4web.convert.cons.Cons;
import de.garvifen.javacode4web.convert.util.CodeWrapper;
import de.garvifen.javacode4web.io.ConfigurationBean;
import de.garvifen.javacode4web.io.ConfigurationPersistenceUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import net.miginfocom.swing.MigLayout;

import org.w3c.dom.Document;
import org.xhtmlrenderer.resource.XMLResource;
import org.xhtmlrenderer.simple.XHTMLPanel;
import org.xml.sax.InputSource;

public class MainFrame extends JFrame {

    private static final long serialVersionUID = -6452693191111597372L;

    public MainFrame(String pJavaCode) {
        super("JavaCode4Web");
        setIconImages(Cons.getIconList());

        final JMenuBar menuBar = new JMenuBar();
        final JMenu convertMenu = new JMenu("Convert");
        final JMenuItem convertMenuItem = new JMenuItem("Convert");
        convertMenu.add(convertMenuItem);
        final JMenuItem showSpoilerMenuItem = new JMenuItem("Show Spoilercode");
        convertMenu.add(showSpoilerMenuItem);

        menuBar.add(convertMenu);

        final JMenu configMenu = new JMenu("Configuration");
        final JCheckBoxMenuItem autoConvertMenuItem = new JCheckBoxMenuItem("Activate automatic convert");
        configMenu.add(autoConvertMenuItem);

        configMenu.add(new JSeparator());
        final JCheckBoxMenuItem htmlMenuItem = new JCheckBoxMenuItem("Create complete HTML-file");
        configMenu.add(htmlMenuItem);
        final JCheckBoxMenuItem spoilerMenuItem = new JCheckBoxMenuItem("Wrap in spoiler");
        configMenu.add(spoilerMenuItem);

        menuBar.add(configMenu);

        final JMenu aboutMenu = new JMenu("About");
        aboutMenu.addMenuListener(new MenuListener() {

            public void menuSelected(MenuEvent arg0) {
                JOptionPane.showMessageDialog(MainFrame.this, "Copyright 2012 by Jane Doe (author.example). " + "Licence: GNU GPL v3",
                        "About JavaCode4Web", JOptionPane.INFORMATION_MESSAGE, Cons.ICON);
            }

            public void menuDeselected(MenuEvent arg0) {
            }

            public void menuCanceled(MenuEvent arg0) {
            }
        });
        menuBar.add(aboutMenu);

        this.setJMenuBar(menuBar);

        // Two equal columns, then a label row at preferred height, a 45% row and a 35% row.
        // Because the input area spans both of these rows, the output text fills the right cell of
        // the first and the preview the right cell of the second. The Convert button then spans
        // both columns in the next row.
        this.setLayout(new MigLayout("fill, wrap 2", "[50%][50%]", "[pref!][45%][35%][pref!][pref!]"));

        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.setSize(900, 700);
        this.setLocationRelativeTo(null);

        this.add(new JLabel("Input: Java Source Code"), "center");
        this.add(new JLabel("Output: HTML/CSS-Formatted Java Source Code"), "center");

        final JTextArea inputTextArea = new JTextArea();
        inputTextArea.setText(pJavaCode);
        // wmin 0 and hmin 0 let the scroll pane shrink below its content's preferred size, so long
        // lines scroll instead of widening the window.
        this.add(new JScrollPane(inputTextArea), "grow, wmin 0, hmin 0, spany 2");

        final JTextArea outputTextArea = new JTextArea();
        this.add(new JScrollPane(outputTextArea), "grow, wmin 0, hmin 0");

        final XHTMLPanel previewPanel = new XHTMLPanel();
        this.add(new JScrollPane(previewPanel), "grow, wmin 0, hmin 0");

        final JButton convertButton = new JButton("Convert");
        this.add(convertButton, "grow, span");

        // One listener serves all manual triggers and reads the input and both option checkboxes
        // at the moment it fires.
        final ActionListener convertActionListener = new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                startConverting(inputTextArea.getText(), outputTextArea, previewPanel, htmlMenuItem.isSelected(), spoilerMenuItem.isSelected());
            }
        };

        convertButton.addActionListener(convertActionListener);
        convertMenuItem.addActionListener(convertActionListener);
        // Toggling either output option reconverts at once, even when automatic conversion is off.
        htmlMenuItem.addActionListener(convertActionListener);
        spoilerMenuItem.addActionListener(convertActionListener);

        // Fires on every insert, removal or attribute change in the input, so with automatic
        // conversion on the output follows each keystroke.
        inputTextArea.getDocument().addDocumentListener(new DocumentListener() {

            public void changedUpdate(DocumentEvent pE) {
                startConvertingIfAutomatic();
            }

            public void insertUpdate(DocumentEvent pE) {
                startConvertingIfAutomatic();
            }

            private void startConvertingIfAutomatic() {
                if (autoConvertMenuItem.isSelected()) {
                    MainFrame.this.startConverting(inputTextArea.getText(), outputTextArea, previewPanel, htmlMenuItem.isSelected(),
                            spoilerMenuItem.isSelected());
                }
            }

            public void removeUpdate(DocumentEvent pE) {
                startConvertingIfAutomatic();
            }
        });

        showSpoilerMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent pArg0) {
                new SpoilerCodeViewer().setVisible(true);
            }
        });

        // Selecting everything on focus lets the user copy the whole result immediately.
        outputTextArea.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent pArg0) {
                outputTextArea.setSelectionStart(0);
                outputTextArea.setSelectionEnd(outputTextArea.getDocument().getLength());
            }
        });
        // Selecting everything on focus lets pasted code replace the whole previous input.
        inputTextArea.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent pArg0) {
                inputTextArea.setSelectionStart(0);
                inputTextArea.setSelectionEnd(inputTextArea.getDocument().getLength());
            }
        });

        // lokale gespeicherte Einstellungen (aus dem Temp-file) laden und
        // anwenden
        final ConfigurationBean savedConfiguration = ConfigurationPersistenceUtil.loadTempConfiguration();
        // A null result means no readable saved file, so the defaults are automatic conversion and
        // a full HTML file on, with the spoiler off.
        if (savedConfiguration != null) {
            autoConvertMenuItem.setSelected(savedConfiguration.isAutoConvert());
            htmlMenuItem.setSelected(savedConfiguration.isCreateFullHTML());
            spoilerMenuItem.setSelected(savedConfiguration.isWrapInSpoiler());
        } else {
            autoConvertMenuItem.setSelected(true);
            htmlMenuItem.setSelected(true);
            spoilerMenuItem.setSelected(false);
        }
        // Window listeners are notified before the EXIT_ON_CLOSE default runs, so the current
        // checkbox states are written before the program ends.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent pE) {
                ConfigurationPersistenceUtil.saveTempConfiguration(new ConfigurationBean(

                autoConvertMenuItem.isSelected(),

                htmlMenuItem.isSelected(),

                spoilerMenuItem.isSelected()));
            }
        });

        // einmal starten
        startConverting(inputTextArea.getText(), outputTextArea, previewPanel, htmlMenuItem.isSelected(), spoilerMenuItem.isSelected());
    }

    /**
     * The text area receives the converter's result unchanged, but the preview always needs a
     * complete document. For example, with the full-HTML option off and the spoiler on, the text
     * area shows the bare fragment, and the preview parses that fragment after
     * CodeWrapper.wrapInHTML has wrapped it with the spoiler flag set.
     */
    private void startConverting(String pJavaCode, JTextArea pOutputTextArea, XHTMLPanel pPreviewPanel, boolean pWrapInHTML, boolean pWrapInSpoiler) {
        String result = null;
        try {
            result = Java2HTMLConverter.convert(pJavaCode, pWrapInHTML, pWrapInSpoiler);
        } catch (IOException e) {
            pOutputTextArea.setText(Arrays.toString(e.getStackTrace()));
        }

        pOutputTextArea.setText(result);

        // A result converted with pWrapInHTML already is a complete document and is parsed as it
        // stands.
        if (!pWrapInHTML) {
            result = CodeWrapper.wrapInHTML(result, pWrapInSpoiler);
        }

        // XMLResource parses the string as XML, and the resulting DOM replaces whatever the
        // preview showed before.
        final InputSource is = new InputSource(new BufferedReader(new StringReader(result)));
        final Document dom = XMLResource.load(is).getDocument();
        pPreviewPanel.setDocument(dom);
    }

    /**
     * Opens the window with CodeWrapper's default code as the initial input, which the
     * constructor's final call converts right away.
     */
    public static void main(String[] args) {
        new MainFrame(CodeWrapper.getDefaultCode()).setVisible(true);
    }

}
