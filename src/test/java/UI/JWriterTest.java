/*
 * Starts the application once through jwriter.Main and then works the NewFront window as a user
 * would. It reaches private and static fields by reflection through field, and finds components by
 * searching the component tree through find and menu. All tests share one window and one temporary
 * folder, and the single @Order(1) test runs before the unordered ones. A step that opens a modal
 * dialog goes through later so the test thread stays free; showing then polls for that dialog, and
 * edt runs the clicks inside it. await polls any condition for up to thirty seconds.
 */
package UI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the one JWriter window that jwriter.Main opens, as a user would, through its menus,
 * toolbar, tabs, tree and dialogs. The window's lists are static, so each test uses its own names.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class JWriterTest {
    /**
     * Set once in start and used by every test and helper; field with a null owner reads
     * NewFront's static fields instead.
     */
    static NewFront front;
    @TempDir
    static Path dir;

    @BeforeAll
    static void start() {
        // The lookup runs right after main and takes the first NewFront among all frames; if there
        // is none, get() throws and every test fails.
        jwriter.Main.main(new String[0]);
        front = (NewFront) Arrays.stream(Frame.getFrames()).filter(f -> f instanceof NewFront).findFirst().get();
    }

    /**
     * Order 1 puts this check ahead of the unordered tests, which later open files and dialogs
     * that change what the window shows.
     */
    @Test
    @Order(1)
    void windowOpensWithMenusTreeTabsAndStartupPanel() {
        assertTrue(front.isShowing());
        // Joining the titles, each followed by a space, checks both the order and the number of
        // the six menus in one comparison.
        String menus = "";
        for (int i = 0; i < front.getJMenuBar().getMenuCount(); i++) {
            menus += front.getJMenuBar().getMenu(i).getText() + " ";
        }
        assertEquals("File View Build Help Project Runtime ", menus);
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree().getModel().getRoot();
        assertEquals("Files", root.toString());
        assertEquals("Other Files", root.getChildAt(0).toString());
        assertEquals("Projects", root.getChildAt(1).toString());
        // iopane, tree and EDITOR are static on NewFront, so field is given a null owner for them.
        JTabbedPane io = field(null, "iopane");
        assertEquals("Input Output CommandLine Args Status",
                io.getTitleAt(0) + " " + io.getTitleAt(1) + " " + io.getTitleAt(2) + " " + io.getTitleAt(3));
        assertTrue(((JPanel) field(front, "startup")).isShowing());
    }

    @Test
    void startupLinkTakesThePanelAwayAndDoesItsJob() {
        JPanel startup = field(front, "startup");
        assertTrue(startup.isShowing());
        JLabel link = find(startup, JLabel.class, l -> "Create New File".equals(l.getText()));
        // A synthetic click at (5,5) with click count 1 reaches the label's mouse listeners on the
        // event thread without a real pointer.
        edt(() -> link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
        assertFalse(startup.isShowing());
        Window newreader = field(front, "newreader");
        assertTrue(newreader.isShowing());
        // Disposing the New File window keeps its components out of later showing searches.
        edt(newreader::dispose);
    }

    @Test
    void newFileIsWrittenFromTheTemplateOpenedAndListedOnce() throws Exception {
        newFile("Made", dir.toFile());
        assertTrue(read(dir.resolve("Made.java")).contains("public class Made"));
        assertTrue(editor().indexOfTab("Made.java") >= 0);
        assertTrue(node("Made.java") != null);
        // The same name in a second folder must neither be written nor add a tab, which the tab
        // count taken before the step checks.
        File other = Files.createDirectory(dir.resolve("other")).toFile();
        int tabs = editor().getTabCount();
        newFile("Made", other);
        assertFalse(new File(other, "Made.java").exists());
        assertEquals(tabs, editor().getTabCount());
        edt(((Window) field(front, "newreader"))::dispose);
    }

    @Test
    void openFileShowsItsTextInATabAndTree() throws Exception {
        File f = write("Opened.java", "class Opened {}");
        open(f);
        assertEquals("Opened.java", editor().getTitleAt(editor().getSelectedIndex()));
        assertTrue(text().contains("class Opened {}"));
        // A file opened on its own, outside any project, is hung under the Other Files node.
        assertEquals("Other Files", node("Opened.java").getParent().toString());
    }

    @Test
    void saveWritesTheSelectedTabToItsFile() throws Exception {
        newFile("Kept", dir.toFile());
        edt(() -> editorPane().setText("kept text"));
        edt(menu("Save")::doClick);
        // The file holds the pane text plus a trailing newline, as the expected string shows.
        assertEquals("kept text\n", read(dir.resolve("Kept.java")));
    }

    @Test
    void saveAsWritesToTheChosenFileWhichTheTabThenStandsFor() throws Exception {
        newFile("First", dir.toFile());
        edt(() -> editorPane().setText("moved text"));
        saveAs(dir.resolve("Second.java").toFile());
        assertEquals("moved text\n", read(dir.resolve("Second.java")));
        assertEquals("Second.java", editor().getTitleAt(editor().getSelectedIndex()));
        assertEquals("Other Files", node("Second.java").getParent().toString());
        // A plain Save after Save As must write to Second.java, which shows the tab now stands for
        // the new file.
        edt(() -> editorPane().setText("again"));
        edt(menu("Save")::doClick);
        assertEquals("again\n", read(dir.resolve("Second.java")));
    }

    @Test
    void deleteTakesFileTabAndNodeAwayOnlyWhenConfirmed() throws Exception {
        newFile("Gone", dir.toFile());
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree().getModel().getRoot();
        int rootChildren = root.getChildCount();
        // The node is selected before the delete button is pressed.
        edt(() -> tree().setSelectionPath(new TreePath(node("Gone.java").getPath())));
        // Cancel must leave the file on disk. OK then removes the file, its tab and its node, and
        // the root's child count stays the same, so the Other Files and Projects branches survive.
        delete("Cancel");
        assertTrue(dir.resolve("Gone.java").toFile().exists());
        delete("OK");
        assertFalse(dir.resolve("Gone.java").toFile().exists());
        assertEquals(-1, editor().indexOfTab("Gone.java"));
        assertEquals(null, node("Gone.java"));
        assertEquals(rootChildren, root.getChildCount());
    }

    @Test
    void doubleClickOnAFileNodeShowsItsTab() throws Exception {
        newFile("Shown", dir.toFile());
        // Save As retitles the open tab to ShownCopy.java, so the Shown.java node has to bring
        // back a tab with that file's own template text.
        saveAs(dir.resolve("ShownCopy.java").toFile());
        doubleClick("Shown.java");
        assertEquals("Shown.java", editor().getTitleAt(editor().getSelectedIndex()));
        assertTrue(text().contains("public class Shown"));
        doubleClick("ShownCopy.java");
        assertEquals("ShownCopy.java", editor().getTitleAt(editor().getSelectedIndex()));
    }

    @Test
    void compileShowsJavacOutput() throws Exception {
        newFile("Broken", dir.toFile());
        edt(() -> editorPane().setText("public class Broken { int x = ; }"));
        start(menu("Compile"));
        // javac's diagnostic for the missing expression contains the word error, and that word is
        // all this test checks for.
        await(() -> output().getText().contains("error"));
    }

    @Test
    void runShowsTheProgramOutput() throws Exception {
        // The menu Run here passes no arguments, so a.length is 0 and the line reads ran 0.
        program("Runs", main("Runs", "System.out.println(\"ran \" + a.length);"));
        start(menu("Run"));
        await(() -> output().getText().contains("ran 0"));
        // more output than a pipe holds is read while the program runs
        program("Many", main("Many", "for (int i = 0; i < 1000; i++) System.out.println(i + \"x\".repeat(100));"));
        start(menu("Run"));
        await(() -> output().getText().contains("999x"));
    }

    @Test
    void commandLineArgsGoToTheNextToolbarRun() throws Exception {
        program("Args", main("Args", "System.out.println(String.join(\",\", a));"));
        JTextArea arglist = field(front, "arglist");
        // The colon and the space in one:two three both act as separators, which gives three
        // arguments that the program joins as one,two,three.
        edt(() -> arglist.setText("one:two three"));
        edt(button("Send CommandLine")::doClick);
        start(field(front, "jButton11"));
        await(() -> output().getText().contains("one,two,three"));
    }

    @Test
    void inputGoesToEachRunningProgramOnce() throws Exception {
        program("Reads", main("Reads", "System.out.println(\"read \" + new java.util.Scanner(System.in).nextLine());"));
        for (String line : new String[] {"first", "second"}) {
            // Waits for the previous reader thread to end so that its output and PROCESS aren't
            // taken for this run's.
            idle();
            start(menu("Run"));
            // start cleared PROCESS, so a non-null value belongs to this run, which can now take
            // input.
            await(() -> NewFront.PROCESS != null);
            JTextArea input = field(front, "input");
            edt(() -> input.setText(line));
            edt(button("Input")::doClick);
            // Each pass expects its own line back once, so the first and second inputs must go to
            // separate programs.
            await(() -> output().getText().contains("read " + line));
        }
    }

    @Test
    void appletRunWritesThePageAndStartsAppletviewer() throws Exception {
        program("Shows", "public class Shows extends java.applet.Applet {"
                + " public void init() { System.out.println(\"applet init\"); } }");
        // Switches Run to applet mode. The finally block switches back to Run With java so later
        // Run tests use java again.
        edt(menu("Run with AppletViewer")::doClick);
        start(menu("Run"));
        try {
            // The page written next to the class must carry the APPLET tag with this width, height
            // and code.
            assertTrue(read(dir.resolve("Shows.html")).contains("<APPLET width='400' height='500' code='Shows'>"));
            await(() -> output().getText().contains("applet init"));
        } finally {
            edt(menu("Run With java")::doClick);
            // The viewer started by this run is destroyed here so its window doesn't outlive the
            // test.
            await(() -> NewFront.PROCESS != null);
            NewFront.PROCESS.destroy();
        }
    }

    @Test
    void fontSizeBoldAndItalicChangeTheEditorFont() throws Exception {
        newFile("Fonts", dir.toFile());
        int size = editorPane().getFont().getSize();
        // One Increase followed by two Decreases takes the size to one below the start; jButton9
        // must then bring it back to the start size.
        edt(menu("Increase")::doClick);
        assertEquals(size + 1, editorPane().getFont().getSize());
        edt(menu("Decrease")::doClick);
        edt(menu("Decrease")::doClick);
        assertEquals(size - 1, editorPane().getFont().getSize());
        edt(((JButton) field(front, "jButton9"))::doClick);
        assertEquals(size, editorPane().getFont().getSize());
        edt(((JButton) field(front, "jButton12"))::doClick);
        // The checks expect BOLD alone and then ITALIC alone, so the second button must replace
        // the style rather than add to it.
        assertEquals(Font.BOLD, editorPane().getFont().getStyle());
        edt(((JButton) field(front, "jButton13"))::doClick);
        assertEquals(Font.ITALIC, editorPane().getFont().getStyle());
    }

    @Test
    void methodHelpListsTheSelectedClassMethods() throws Exception {
        newFile("Helped", dir.toFile());
        // The selected text java.lang.String is taken as the class whose methods are listed.
        edt(() -> {
            editorPane().setText("java.lang.String");
            editorPane().selectAll();
        });
        edt(menu("MethodHelp")::doClick);
        // The open popup is the first element of the menu selection manager's selected path.
        JPopupMenu popup = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
        assertTrue(Arrays.stream(popup.getComponents())
                .anyMatch(c -> ((JMenuItem) c).getText().equals("public int java.lang.String.length()")));
        // Clearing the selected path closes the popup so it doesn't hold menu selection during
        // later clicks.
        edt(MenuSelectionManager.defaultManager()::clearSelectedPath);
    }

    @Test
    void helpOpensTheHelpPage() {
        edt(menu("Help")::doClick);
        HelpFrame help = showing(HelpFrame.class, h -> true);
        JEditorPane page = find(help, JEditorPane.class, p -> true);
        // setPage can finish loading after it returns, so the text is read only once the document
        // has content.
        await(() -> page.getDocument().getLength() > 0);
        edt(() -> assertTrue(page.getText().contains("Input sends its text")));
        edt(help::dispose);
        // Disposing the help window must leave the main window showing.
        assertTrue(front.isShowing());
    }

    @Test
    void aboutOpens() {
        // Run through later so that a modal About dialog can't block the test thread; showing then
        // polls for it.
        later(menu("About ...")::doClick);
        About about = showing(About.class, a -> true);
        assertTrue(find(about, JLabel.class, l -> "JWriter".equals(l.getText())) != null);
        edt(about::dispose);
    }

    @Test
    void newProjectWritesMainAndClassesAndLoadsThem() throws Exception {
        later(menu("New Project")::doClick);
        Project dialog = showing(Project.class, p -> true);
        // Both fields are set and Done is clicked in one event-thread task, so no other event runs
        // between these steps.
        edt(() -> {
            ((JTextField) field(dialog, "prj")).setText("Demo");
            ((JTextField) field(dialog, "loc")).setText(dir.toString());
            find(dialog, JButton.class, b -> b.getText().equals("Done")).doClick();
        });
        File source = dir.resolve("Demo/source").toFile();
        assertTrue(read(source.toPath().resolve("Main.java")).contains("public class Main"));
        assertTrue(dir.resolve("Demo/classes").toFile().isDirectory());
        assertTrue(editor().indexOfTab("Main.java") >= 0);
        assertEquals("source", node("Main.java").getParent().toString());
        assertEquals(source.toString(), NewFront.PROJECT_PATH);
        // Done on an existing project, or on a location that can't be written, keeps the dialog
        write("Demo/source/Main.java", "kept");
        // The first location already holds Demo. The second is a plain file, so no folder can be
        // made under it.
        for (String location : new String[] {dir.toString(), write("plain", "").toString()}) {
            later(menu("New Project")::doClick);
            Project again = showing(Project.class, p -> true);
            edt(() -> {
                ((JTextField) field(again, "prj")).setText("Demo");
                ((JTextField) field(again, "loc")).setText(location);
            });
            later(find(again, JButton.class, b -> b.getText().equals("Done"))::doClick);
            JOptionPane error = showing(JOptionPane.class, p -> true);
            edt(find(error, JButton.class, b -> "OK".equals(b.getText()))::doClick);
            // An empty task queued after OK lets the rest of the Done handler finish before the
            // asserts.
            edt(() -> { });
            assertTrue(again.isShowing());
            // Project.pd is expected to be null after either refusal.
            assertEquals(null, Project.pd);
            edt(again::dispose);
        }
        assertEquals("kept", read(source.toPath().resolve("Main.java")));
    }

    @Test
    void openProjectLoadsItsSourceFiles() throws Exception {
        openProject("Old", "Old.java");
        assertTrue(text(editor().indexOfTab("Old.java")).contains("class Old"));
        // PROJECT_PATH points at the source subfolder that OpenProject appends, not at the project
        // folder.
        assertEquals(dir.resolve("Old/source").toString(), NewFront.PROJECT_PATH);
    }

    @Test
    void closeProjectClosesTheOpenProjectOnly() throws Exception {
        openProject("Shut", "Shut.java");
        newFile("Stays", dir.toFile());
        edt(menu("Close Project")::doClick);
        assertEquals(-1, editor().indexOfTab("Shut.java"));
        assertEquals(null, node("Shut.java"));
        assertEquals(System.getProperty("user.home"), NewFront.PROJECT_PATH);
        int tabs = editor().getTabCount();
        // A second Close Project, with no project open, must leave every tab in place, including
        // the plain file's tab.
        edt(menu("Close Project")::doClick);
        assertEquals(tabs, editor().getTabCount());
        assertTrue(editor().indexOfTab("Stays.java") >= 0);
    }

    @Test
    void testingPrintsItsThreeLinesInOrder() {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // System.out is swapped for a buffer and restored in finally, so a failure inside
        // Testing.main can't leave later output captured.
        System.setOut(new PrintStream(bytes, true));
        try {
            Testing.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String s = bytes.toString();
        int calling = s.indexOf("Calling Testing");
        int trying = s.indexOf("Trying to run");
        // indexOf returns -1 for a missing line. calling >= 0 together with the two less-than
        // checks proves that all three lines appear, in this order.
        assertTrue(calling >= 0 && calling < trying && trying < s.indexOf("Run Invoked"));
    }

    // ---- helpers: the user's steps ----

    static void newFile(String name, File location) {
        edt(menu("New")::doClick);
        // Name and folder are set and jButton2 is clicked in one task. The new tab is selected
        // only if it exists, because a refused name adds none.
        edt(() -> {
            ((JTextField) field(front, "filename")).setText(name);
            ((JTextField) field(front, "location")).setText(location.toString());
            ((JButton) field(front, "jButton2")).doClick();
        });
        int tab = editor().indexOfTab(name + ".java");
        if (tab >= 0) {
            edt(() -> editor().setSelectedIndex(tab));
        }
    }

    /** A new file of this source, compiled with Build > Compile. */
    static void program(String name, String source) {
        newFile(name, dir.toFile());
        edt(() -> editorPane().setText(source));
        edt(menu("Compile")::doClick);
        // The .class file appearing shows that javac finished; idle then waits for the compile's
        // reader thread before the caller's next start.
        await(() -> dir.resolve(name + ".class").toFile().exists());
        idle();
    }

    static String main(String name, String body) {
        // For example, main("Runs", "x;") gives public class Runs { public static void
        // main(String[] a) { x; } }.
        return "public class " + name + " { public static void main(String[] a) { " + body + " } }";
    }

    /** Waits until the program that JWriter started last has ended and been read. */
    static void idle() {
        // The thread field is read again on each poll, so whichever thread the field holds at that
        // moment is the one checked.
        await(() -> !((Thread) field(front, "thread")).isAlive());
    }

    /** Starts a compile or run with the Output tab cleared. */
    static void start(AbstractButton b) {
        // PROCESS is cleared first, so a later await on it sees only the process this click
        // starts. Output is cleared in the same task as the click, so no earlier output can land
        // between them.
        NewFront.PROCESS = null;
        edt(() -> {
            output().setText("");
            b.doClick();
        });
    }

    static void open(File f) {
        // The chooser is modal, so the menu click runs through later and choose answers it from
        // the test thread.
        later(menu("Open")::doClick);
        choose(f);
    }

    static void saveAs(File f) {
        later(menu("Save As")::doClick);
        choose(f);
    }

    static void openProject(String name, String file) throws Exception {
        // Lays out name/source/file under the temporary folder, then opens name itself, because
        // OpenProject appends source.
        Files.createDirectories(dir.resolve(name + "/source"));
        write(name + "/source/" + file, "class " + name + " {}");
        later(menu("Open Project")::doClick);
        OpenProject dialog = showing(OpenProject.class, p -> true);
        edt(() -> {
            ((JTextField) field(dialog, "loc")).setText(dir.resolve(name).toString());
            find(dialog, JButton.class, b -> b.getText().equals("Done")).doClick();
        });
        assertTrue(editor().indexOfTab(file) >= 0);
    }

    static void delete(String answer) {
        // The confirm dialog is modal, so the click runs through later. The answer is clicked
        // through edt, and the empty task after it waits for the delete handler to finish.
        later(((JButton) field(front, "jButton7"))::doClick);
        JOptionPane pane = showing(JOptionPane.class, p -> true);
        edt(find(pane, JButton.class, b -> answer.equals(b.getText()))::doClick);
        edt(() -> { });
    }

    static void doubleClick(String name) {
        edt(() -> {
            // The selection is set first, so the node is chosen wherever (5,5) falls; click count
            // 2 makes the event a double click.
            tree().setSelectionPath(new TreePath(node(name).getPath()));
            tree().dispatchEvent(new MouseEvent(tree(), MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
        });
    }

    static void choose(File f) {
        // approveSelection ends the chooser's modal loop as though the user had pressed its
        // approve button.
        JFileChooser chooser = showing(JFileChooser.class, c -> true);
        edt(() -> {
            chooser.setSelectedFile(f);
            chooser.approveSelection();
        });
        // the rest of the handler runs once the chooser's modal loop has ended
        edt(() -> { });
    }

    // ---- helpers: finding what the window shows ----

    static JTree tree() {
        return field(null, "tree");
    }

    static JTabbedPane editor() {
        return field(null, "EDITOR");
    }

    static JTextArea output() {
        return field(front, "output");
    }

    static JEditorPane editorPane() {
        // Each tab is expected to be a scroll pane whose view is the editor pane; any other tab
        // content makes these casts throw ClassCastException.
        return (JEditorPane) ((JScrollPane) editor().getSelectedComponent()).getViewport().getView();
    }

    static String text() {
        return editorPane().getText();
    }

    static String text(int tab) {
        return ((JEditorPane) ((JScrollPane) editor().getComponentAt(tab)).getViewport().getView()).getText();
    }

    /** The last node of the tree with this name, or null. */
    static DefaultMutableTreeNode node(String name) {
        DefaultMutableTreeNode found = null;
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree().getModel().getRoot();
        // The scan goes on after a match, so when names repeat, the match that comes last in
        // breadth-first order is returned.
        for (Object n : java.util.Collections.list(root.breadthFirstEnumeration())) {
            if (n.toString().equals(name)) {
                found = (DefaultMutableTreeNode) n;
            }
        }
        return found;
    }

    static JMenuItem menu(String text) {
        return find(front.getJMenuBar(), text);
    }

    static JMenuItem find(Component c, String text) {
        // JMenu is excluded because it is itself a JMenuItem; this way menu("Help") finds the Help
        // item rather than the Help menu with the same text.
        if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText()) && !(c instanceof JMenu)) {
            return (JMenuItem) c;
        }
        // A JMenu's items sit in its popup and not in getComponents, so getMenuComponents is
        // needed to reach them.
        Component[] kids = c instanceof JMenu ? ((JMenu) c).getMenuComponents() : ((Container) c).getComponents();
        for (Component k : kids) {
            JMenuItem m = find(k, text);
            if (m != null) {
                return m;
            }
        }
        return null;
    }

    static AbstractButton button(String text) {
        return find(front, JButton.class, b -> text.equals(b.getText()));
    }

    static <T extends Component> T find(Component c, Class<T> type, Predicate<T> test) {
        // Depth-first search that returns the first component of the type passing the test, or
        // null.
        if (type.isInstance(c) && test.test(type.cast(c))) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            for (Component k : ((Container) c).getComponents()) {
                T t = find(k, type, test);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Waits for a showing window that is or holds a component of this type. */
    static <T extends Component> T showing(Class<T> type, Predicate<T> test) {
        AtomicReference<T> found = new AtomicReference<>();
        await(() -> {
            for (Window w : Window.getWindows()) {
                // Once found is set, later windows are skipped. The AtomicReference lets the
                // polled lambda hand its result back to this method.
                if (w.isShowing() && found.get() == null) {
                    found.set(find(w, type, test));
                }
            }
            return found.get() != null;
        });
        return found.get();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField sees only fields declared on that exact class, not inherited ones.
            Field f = (owner == null ? NewFront.class : owner.getClass()).getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test with an AssertionError instead of a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    static File write(String name, String text) throws Exception {
        return Files.writeString(dir.resolve(name), text).toFile();
    }

    static String read(Path p) throws Exception {
        return Files.readString(p);
    }

    static void edt(Runnable r) {
        try {
            // Blocks until r has run on the event thread; an assertion failing inside r comes back
            // wrapped in an AssertionError.
            SwingUtilities.invokeAndWait(r);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** For a step that opens a modal dialog, which blocks until the test closes it. */
    static void later(Runnable r) {
        // Returns at once, so the test thread can go on to find and answer the dialog.
        SwingUtilities.invokeLater(r);
    }

    static void await(BooleanSupplier condition) {
        // A thirty-second limit with 50 ms sleeps allows about 600 checks before the test fails
        // with timed out.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
