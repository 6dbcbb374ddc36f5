/*
 * Stores a ConfigurationBean with Java serialization in a fixed file in the system temp directory
 * and reads it back. Neither method throws: failures are printed, and loading reports them by
 * returning null, which MainFrame treats as a signal to use its defaults.
 */
package de.garvifen.javacode4web.io;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

public class ConfigurationPersistenceUtil {

    private ConfigurationPersistenceUtil() {
    }

    /**
     * The same path is used for writing and reading, so each save overwrites the previous
     * settings.
     */
    private static final File TEMP_FILE = new File(System.getProperty("java.io.tmpdir"), "javacode4web.ser");

    /**
     * Opening a FileOutputStream truncates the file before writing, and objOut stays null if
     * opening fails, which the finally block checks.
     */
    public static void saveTempConfiguration(ConfigurationBean pConfigurationBean) {
        ObjectOutputStream objOut = null;
        try {
            objOut = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(TEMP_FILE)));
            objOut.writeObject(pConfigurationBean);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (objOut != null) {
                    objOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the file is missing or any step of reading it fails, and otherwise returns
     * the stored bean.
     */
    public static ConfigurationBean loadTempConfiguration() {
        System.out.println(TEMP_FILE);
        FileInputStream fileIn = null;
        ObjectInputStream objIn = null;
        ConfigurationBean config = null;
        if (TEMP_FILE.exists()) {
            try {
                fileIn = new FileInputStream(TEMP_FILE);
                // resolveClass is overridden so that any class name other than ConfigurationBean
                // is rejected before it is loaded. The resulting InvalidClassException is an
                // IOException, so it ends in the handler below with config left null.
                objIn = new ObjectInputStream(new BufferedInputStream(fileIn)) {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                        if (!ConfigurationBean.class.getName().equals(desc.getName())) {
                            throw new InvalidClassException(desc.getName(), "unexpected class in configuration file");
                        }
                        return super.resolveClass(desc);
                    }
                };
                config = (ConfigurationBean) objIn.readObject();
            } catch (FileNotFoundException fnfe) {
                System.out.println("Konnte kein Tempfile finden. Es wird beim n\ufffdchsten Schlie\ufffden erstellt: " + TEMP_FILE);
                // das file wird einfach neu gemacht
            } catch (IOException ioe) {
                System.out.println("IO-Exception: " + TEMP_FILE);
                // das file wird einfach neu gemacht
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Closing objIn also closes the wrapped fileIn. If the ObjectInputStream
                    // constructor failed while reading the stream header, objIn is null and fileIn
                    // must be closed directly.
                    if (objIn != null) {
                        objIn.close();
                    } else if (fileIn != null) { // the stream header could not be read
                        fileIn.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            System.out.println("Konnte kein Tempfile finden. Es wird beim n\ufffdchsten Schlie\ufffden erstellt: " + TEMP_FILE);
        }

        return config;
    }
}
