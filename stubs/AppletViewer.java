// Stand-in for appletviewer, which the JDK no longer ships: reads the HTML page it is given, takes
// code, width and height from its APPLET tag, loads that class from the current folder and shows
// the applet in a window of that size. Closing the window stops and destroys the applet and ends
// the program.
import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("removal")
public class AppletViewer {
    public static void main(String[] args) throws Exception {
        Matcher tag = Pattern.compile("<applet([^>]*)>", Pattern.CASE_INSENSITIVE)
                .matcher(Files.readString(Path.of(args[0])));
        if (!tag.find()) {
            System.out.println("No APPLET tag in " + args[0]);
            System.exit(1);
        }
        String code = attribute(tag.group(1), "code").replaceAll("\\.class$", "");
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(".").toURI().toURL()});
        Applet applet = (Applet) loader.loadClass(code).getDeclaredConstructor().newInstance();
        applet.setPreferredSize(new Dimension(Integer.parseInt(attribute(tag.group(1), "width")),
                Integer.parseInt(attribute(tag.group(1), "height"))));
        Frame frame = new Frame("Applet Viewer: " + code);
        frame.add(applet);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
        applet.init();
        frame.pack();
        frame.setVisible(true);
        applet.start();
    }

    /** The value of the named attribute, quoted or not; null when the tag has none. */
    static String attribute(String attributes, String name) {
        Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*['\"]?([^'\"\\s>]+)",
                Pattern.CASE_INSENSITIVE).matcher(attributes);
        return m.find() ? m.group(1) : null;
    }
}
