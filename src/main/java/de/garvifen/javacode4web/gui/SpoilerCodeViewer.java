/*
 * Opens a separate read-only window showing the text of the classpath resource
 * /res/spoilercode.js, which MainFrame opens from its Show Spoilercode menu item. The Cancel
 * button disposes only this window, leaving the main window running.
 */
package de.garvifen.javacode4web.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import net.miginfocom.swing.MigLayout;

public class SpoilerCodeViewer extends JFrame {

    private static final long serialVersionUID = -8979198891568105165L;

    public SpoilerCodeViewer() {
        super("JavaScript code for the Spoilerfeature");

        this.setSize(630, 500);
        this.setLocationRelativeTo(null);
        // A single column, so the text area sits above the button.
        this.setLayout(new MigLayout("fill, wrap 1"));

        final JTextArea textArea = new JTextArea();
        textArea.setEditable(false);
        textArea.setText(getSpoilerCode());
        this.add(new JScrollPane(textArea));

        final JButton cancelButton = new JButton("Cancel");
        this.add(cancelButton, "grow");

        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent pE) {
                SpoilerCodeViewer.this.dispose();
            }
        });
    }

    /**
     * Reads the resource one character at a time into a StringBuilder, decoding with the platform
     * default charset because no charset is given. On a read error the text of the stack trace is
     * returned instead, and the viewer displays that text.
     */
    public static String getSpoilerCode() {
        BufferedReader br = null;
        final StringBuilder sb = new StringBuilder();

        try {
            int c;
            final InputStream resourceAsStream = SpoilerCodeViewer.class.getResourceAsStream("/res/spoilercode.js");
            br = new BufferedReader(new InputStreamReader(resourceAsStream));
            while ((c = br.read()) != -1) {
                sb.append((char) c);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return Arrays.toString(e.getStackTrace());
        } finally {
            try {
                br.close();
            } catch (IOException e) {
                // A return inside finally replaces the normal result, so a failed close yields the
                // stack trace text even if reading succeeded.
                return Arrays.toString(e.getStackTrace());
            }
        }

        return sb.toString();
    }

    public static void main(String[] args) {
        new SpoilerCodeViewer().setVisible(true);
    }

}
