/*
 * Runs a Swing editor window that creates, opens, saves and deletes source files, shows them as
 * tabs and tree nodes, and compiles or runs the selected one as an external process. The static
 * lists allfile and allfilename record every file the editor knows of. visiblefile and
 * visiblefilename record the open files, index for index with the tabs of EDITOR, and handlers
 * find a file through these lists by its name or its tab index. The tree's root holds "Other
 * Files" at child 0 and "Projects" at child 1, and the updateTree overloads and closeProject
 * depend on that order. compileFile and runFile save the selected tab and then build an Executer,
 * which starts a thread that runs the command in the file's folder, streams the merged output into
 * the Output tab through WriteData and reports the exit code in the Status tab. While that process
 * runs, sendData writes the Input tab's text to its standard input through ReadData.
 */
package UI;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * The content pane is given a null layout in initComponents, so every child of the frame shows
 * only where its setBounds call puts it.
 */
public class NewFront extends javax.swing.JFrame {
    /**
     * Every file the editor knows of, kept in step with allfilename so that index i of one matches
     * index i of the other. Entries are added by the New File dialog, openFile, saveAsFile and
     * updateTree(File), and removed by deleteFile and closeProject. Lookups use indexOf, so when a
     * name appears twice the first entry is the one found.
     */
    static Vector<File> allfile = new Vector<File>();
    static ArrayList<String> allfilename = new ArrayList<String>();
    /**
     * The open files, kept in step with visiblefilename and with the tabs of EDITOR, so tab i
     * shows visiblefile.get(i). Each method that adds or removes a tab changes both lists at the
     * same index, and saveFile, runFile and compileFile find the file from the selected tab's
     * index.
     */
    static ArrayList<File> visiblefile = new ArrayList<File>();
    static ArrayList<String> visiblefilename = new ArrayList<String>();
    /**
     * The project folder, and the start folder of the Browse chooser. While it equals user.home,
     * closeProject treats no project as open and returns at once.
     */
    public static String PROJECT_PATH = System.getProperty("user.home");
    public static JFrame frame;
    /**
     * Passed as the group of every thread this class starts: the ReadData senders, the Executer
     * runs and the WriteData readers.
     */
    ThreadGroup threadgroup = null;

    /**
     * Writer over the running process's standard input. ReadData builds it from bout and closes it
     * again after each send.
     */
    static PrintWriter pw = null;
    /**
     * The process started most recently. Executer.run sets it and ReadData writes to its standard
     * input, so Input text goes to whichever program was started last.
     */
    public static Process PROCESS;
    public static OutputStream Process_out = null;

    /**
     * Builds the widgets, sizes the frame to the whole screen, installs the file tree's model and
     * places the toolbar and the start-up panel by absolute bounds.
     */
    public NewFront() {

        initComponents();
        Toolkit tk = Toolkit.getDefaultToolkit();
        this.setSize(tk.getScreenSize());
        // The toolbar sits at y 20 and is 40 high, so the split pane starts at y 60. On a 1920 by
        // 1080 screen it is 1870 wide and 1030 high.
        outerwindow.setBounds(0, 60, tk.getScreenSize().width - 50, tk.getScreenSize().height - 50);
        Rectangle r = this.getBounds();
        // Other Files is added before Projects, so it is child 0 and Projects is child 1.
        // updateTree(String), updateTree(File) and closeProject read the children by these
        // indexes.
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Files");
        DefaultMutableTreeNode project = new DefaultMutableTreeNode("Projects");
        DefaultMutableTreeNode external = new DefaultMutableTreeNode("Other Files");
        root.add(external);
        root.add(project);
        DefaultTreeModel dm = new DefaultTreeModel(root);
        tree.setModel(dm);
        // JFrame.add forwards to the content pane, which has no layout manager, so the toolbar
        // appears only because of the bounds set on the next line.
        this.add(toolbar);
        toolbar.setBounds(0, 20, r.width, 40);
        // The start-up panel lies over the editor area in the layered pane, where hiding it
        // repaints what it covered.
        this.getLayeredPane().add(startup, JLayeredPane.PALETTE_LAYER);
        startup.setBounds(160, 90, 460, 380);
    }
    /**
     * Name of the file last compiled, run or opened: the tab title in compileFile and runFile, but
     * the full path in openFile. compileFile passes it to javac as the file argument.
     */
    private String CURRENT_FILE = "";

    /**
     * Built up by loadOwn from the selected tab's name.
     */
    String CLASS = "";

    /**
     * Appends to CLASS the selected tab's name up to its first '.', reading the name from
     * visiblefilename at the tab's index, so 'Hello.java' adds 'Hello'. CLASS keeps its earlier
     * text and the prefix goes after it. With no tab open the index is -1 and get throws.
     */
    private void loadOwn() {
        String tname = visiblefilename.get(EDITOR.getSelectedIndex());
        for (int i = 0; i < tname.length(); i++) {
            if (tname.charAt(i) == '.') {
                break;
            }
            CLASS = CLASS + tname.charAt(i);
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Creates every widget first, then sets each one up and wires its listener to the matching
        // handler method further down.
        toolbar = new JToolBar();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jButton6 = new JButton();
        jButton7 = new JButton();
        jSeparator1 = new JSeparator();
        jButton12 = new JButton();
        jButton13 = new JButton();
        jButton10 = new JButton();
        jButton9 = new JButton();
        jSeparator2 = new JSeparator();
        jButton8 = new JButton();
        jButton11 = new JButton();
        jSeparator3 = new JSeparator();
        jButton14 = new JButton();
        jSeparator4 = new JSeparator();
        newreader = new JDialog();
        jLabel2 = new JLabel();
        jTextField1 = new JTextField();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        location = new JTextField();
        jLabel5 = new JLabel();
        pack = new JComboBox<>();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        filename = new JTextField();
        type = new JComboBox<>();
        MyMenuBar = new JMenuBar();
        jMenu16 = new JMenu();
        javarun1 = new JRadioButtonMenuItem();
        appletrun1 = new JRadioButtonMenuItem();
        buttonGroup1 = new ButtonGroup();
        startup = new JPanel();
        jPanel5 = new JPanel();
        jLabel1 = new JLabel();
        jScrollPane5 = new JScrollPane();
        startuptree = new JTree();
        jLabel9 = new JLabel();
        cnp = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jButton17 = new JButton();
        popup = new JPopupMenu();
        pop = new JPopupMenu();
        MyEditorPane = new JScrollPane();
        MyEditor = new JEditorPane();
        jPanel6 = new JPanel();
        jLabel10 = new JLabel();
        outerwindow = new JSplitPane();
        jScrollPane1 = new JScrollPane();
        tree = new JTree();
        jSplitPane2 = new JSplitPane();
        jPanel1 = new JPanel();
        jScrollPane2 = new JScrollPane();
        input = new JTextArea();
        jButton15 = new JButton();
        jPanel2 = new JPanel();
        outputpan = new JScrollPane();
        output = new JTextArea();
        jPanel3 = new JPanel();
        jScrollPane3 = new JScrollPane();
        arglist = new JTextArea();
        jButton16 = new JButton();
        jPanel4 = new JPanel();
        jScrollPane4 = new JScrollPane();
        jMenuBar1 = new JMenuBar();
        jMenu1 = new JMenu();
        jMenuItem1 = new JMenuItem();
        jMenuItem2 = new JMenuItem();
        jMenuItem3 = new JMenuItem();
        jMenuItem4 = new JMenuItem();
        jMenuItem5 = new JMenuItem();
        jMenu2 = new JMenu();
        jMenu5 = new JMenu();
        jMenuItem6 = new JMenuItem();
        jMenuItem7 = new JMenuItem();
        jMenu3 = new JMenu();
        jMenuItem11 = new JMenuItem();
        jMenuItem12 = new JMenuItem();
        jMenu4 = new JMenu();
        jMenuItem9 = new JMenuItem();
        jMenuItem10 = new JMenuItem();
        jMenuItem8 = new JMenuItem();
        jMenu7 = new JMenu();
        jMenuItem19 = new JMenuItem();
        jMenuItem20 = new JMenuItem();
        jMenuItem21 = new JMenuItem();
        jMenu8 = new JMenu();
        javarun = new JRadioButtonMenuItem();
        appletrun = new JRadioButtonMenuItem();

        toolbar.setRollover(true);
        toolbar.setAutoscrolls(true);
        toolbar.setFont(new Font("Tahoma", 0, 10)); // NOI18N

        jButton4.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        // getResource returns null for a resource it cannot find, and new ImageIcon(null) then
        // throws, so every icon path named here must exist on the class path or the frame cannot
        // be built.
        jButton4.setIcon(new ImageIcon(getClass().getResource("/jwriter/resources/new.gif"))); // NOI18N
        jButton4.setToolTipText("Create New File");
        jButton4.setFocusable(false);
        jButton4.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton4.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        toolbar.add(jButton4);

        jButton5.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jButton5.setIcon(new ImageIcon(getClass().getResource("/jwriter/resources/open.gif"))); // NOI18N
        jButton5.setToolTipText("Open Existing File");
        jButton5.setFocusable(false);
        jButton5.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton5.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        toolbar.add(jButton5);

        jButton6.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jButton6.setIcon(new ImageIcon(getClass().getResource("/jwriter/resources/save.gif"))); // NOI18N
        jButton6.setToolTipText("Save Current File");
        jButton6.setFocusable(false);
        jButton6.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton6.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        toolbar.add(jButton6);

        jButton7.setIcon(new ImageIcon(getClass().getResource("/jwriter/resources/cut.gif"))); // NOI18N
        jButton7.setToolTipText("Delete Current File");
        jButton7.setFocusable(false);
        jButton7.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton7.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        toolbar.add(jButton7);
        toolbar.add(jSeparator1);

        jButton12.setIcon(new ImageIcon(getClass().getResource("/jwriter/resources/bold.gif"))); // NOI18N
        jButton12.setFocusable(false);
        jButton12.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton12.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        toolbar.add(jButton12);

        jButton13.setIcon(new ImageIcon(getClass().getResource("/jwriter/resources/italic.gif"))); // NOI18N
        jButton13.setFocusable(false);
        jButton13.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton13.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });
        toolbar.add(jButton13);

        jButton10.setIcon(new ImageIcon(getClass().getResource("/jwriter/resources/zoomOut.png"))); // NOI18N
        jButton10.setToolTipText("Decrease Font Size");
        jButton10.setFocusable(false);
        jButton10.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton10.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        toolbar.add(jButton10);

        jButton9.setIcon(new ImageIcon(getClass().getResource("/jwriter/resources/zoomIn.png"))); // NOI18N
        jButton9.setToolTipText("Increase Font Size");
        jButton9.setFocusable(false);
        jButton9.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton9.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        toolbar.add(jButton9);
        toolbar.add(jSeparator2);

        jButton8.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jButton8.setIcon(new ImageIcon(getClass().getResource("/jwriter/resources/run.png"))); // NOI18N
        jButton8.setToolTipText("Compile Current File");
        jButton8.setFocusable(false);
        jButton8.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton8.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        toolbar.add(jButton8);

        jButton11.setIcon(new ImageIcon(getClass().getResource("/jwriter/resources/runfile.gif"))); // NOI18N
        jButton11.setToolTipText("Run Current File");
        jButton11.setFocusable(false);
        jButton11.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton11.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        toolbar.add(jButton11);
        toolbar.add(jSeparator3);

        jButton14.setIcon(new ImageIcon(getClass().getResource("/jwriter/resources/exit.GIF"))); // NOI18N
        jButton14.setFocusable(false);
        jButton14.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton14.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton14.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });
        toolbar.add(jButton14);
        toolbar.add(jSeparator4);

        // The New File dialog is laid out by absolute positions. Done reads its filename and
        // location fields, and Browse fills location.
        newreader.getContentPane().setLayout(null);

        newreader.setTitle("New File");
        newreader.setAlwaysOnTop(true);

        jLabel2.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setForeground(new Color(51, 51, 255));
        jLabel2.setText("Package");
        newreader.getContentPane().add(jLabel2);
        jLabel2.setBounds(10, 180, 130, 20);

        newreader.getContentPane().add(jTextField1);
        jTextField1.setBounds(150, 140, 260, 19);

        jLabel3.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setForeground(new Color(51, 51, 255));
        jLabel3.setText("File Type");
        newreader.getContentPane().add(jLabel3);
        jLabel3.setBounds(10, 60, 130, 20);

        jLabel4.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel4.setForeground(new Color(51, 51, 255));
        jLabel4.setText("Location");
        newreader.getContentPane().add(jLabel4);
        jLabel4.setBounds(10, 100, 130, 20);

        newreader.getContentPane().add(location);
        location.setBounds(150, 100, 260, 19);

        jLabel5.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setForeground(new Color(51, 51, 255));
        jLabel5.setText("Project");
        newreader.getContentPane().add(jLabel5);
        jLabel5.setBounds(10, 140, 130, 20);

        // The editable combo box starts with the single entry 'Default'.
        pack.setEditable(true);
        pack.setModel(new DefaultComboBoxModel<>(new String[]{"Default"}));
        newreader.getContentPane().add(pack);
        pack.setBounds(150, 180, 260, 24);

        jButton1.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jButton1.setForeground(new Color(51, 51, 255));
        jButton1.setText("Cancel");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        newreader.getContentPane().add(jButton1);
        jButton1.setBounds(150, 220, 73, 24);

        jButton2.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jButton2.setForeground(new Color(51, 51, 255));
        jButton2.setText("Done");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        newreader.getContentPane().add(jButton2);
        jButton2.setBounds(300, 220, 80, 24);

        jButton3.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jButton3.setForeground(new Color(51, 51, 255));
        jButton3.setText("Browse");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        newreader.getContentPane().add(jButton3);
        jButton3.setBounds(410, 100, 80, 24);

        jLabel6.setIcon(new ImageIcon(getClass().getResource("/jwriter/resources/about.png"))); // NOI18N
        newreader.getContentPane().add(jLabel6);
        jLabel6.setBounds(10, 200, 130, 160);

        jLabel7.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel7.setForeground(new Color(204, 204, 255));
        jLabel7.setText("JWriter");
        newreader.getContentPane().add(jLabel7);
        jLabel7.setBounds(170, 280, 160, 30);

        jLabel8.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel8.setForeground(new Color(51, 51, 255));
        jLabel8.setText("File Name");
        newreader.getContentPane().add(jLabel8);
        jLabel8.setBounds(10, 20, 130, 20);

        newreader.getContentPane().add(filename);
        filename.setBounds(150, 20, 260, 19);

        type.setModel(new DefaultComboBoxModel<>(new String[]{"Select ...", "General", "Frame", "Dialog", "Panel", "Sample Frame (Frame with Some Controlls)"}));
        newreader.getContentPane().add(type);
        type.setBounds(150, 60, 260, 24);

        MyMenuBar.setLayout(null);

        // javarun1 and appletrun1 set RUN_PARA in the same way as javarun and appletrun. They are
        // not in buttonGroup1, though, so selecting one of them does not clear the other.
        jMenu16.setText("Runtime");
        jMenu16.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenu16ActionPerformed(evt);
            }
        });

        javarun1.setSelected(true);
        javarun1.setText("Run With java");
        javarun1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                javarun1ActionPerformed(evt);
            }
        });
        jMenu16.add(javarun1);

        appletrun1.setText("Run with AppletViewer");
        appletrun1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                appletrun1ActionPerformed(evt);
            }
        });
        jMenu16.add(appletrun1);

        // Start-up panel. Each link on its right hides the panel before opening its dialog or file
        // chooser, and Close only hides it.
        startup.setLayout(null);

        startup.setBackground(new Color(204, 204, 255));
        startup.setAutoscrolls(true);

        jPanel5.setLayout(null);

        jLabel1.setText("Recent Project And Files");
        jPanel5.add(jLabel1);
        jLabel1.setBounds(20, 20, 130, 20);

        jScrollPane5.setViewportView(startuptree);

        jPanel5.add(jScrollPane5);
        jScrollPane5.setBounds(10, 60, 160, 300);

        startup.add(jPanel5);
        jPanel5.setBounds(0, 0, 180, 370);

        jLabel9.setIcon(new ImageIcon(getClass().getResource("/jwriter/resources/fg.gif"))); // NOI18N
        jLabel9.setText("Help");
        jLabel9.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel9MouseClicked(evt);
            }
        });
        startup.add(jLabel9);
        jLabel9.setBounds(250, 210, 190, 20);

        cnp.setIcon(new ImageIcon(getClass().getResource("/jwriter/resources/bullets.gif"))); // NOI18N
        cnp.setText("Create New Project");
        cnp.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                cnpMouseClicked(evt);
            }
        });
        startup.add(cnp);
        cnp.setBounds(250, 50, 190, 20);

        jLabel11.setIcon(new ImageIcon(getClass().getResource("/jwriter/resources/new.gif"))); // NOI18N
        jLabel11.setText("Create New File");
        jLabel11.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel11MouseClicked(evt);
            }
        });
        startup.add(jLabel11);
        jLabel11.setBounds(250, 90, 190, 20);

        jLabel12.setIcon(new ImageIcon(getClass().getResource("/jwriter/resources/open.gif"))); // NOI18N
        jLabel12.setText("Open Existing Project");
        jLabel12.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel12MouseClicked(evt);
            }
        });
        startup.add(jLabel12);
        jLabel12.setBounds(250, 130, 190, 20);

        jLabel13.setIcon(new ImageIcon(getClass().getResource("/jwriter/resources/center.gif"))); // NOI18N
        jLabel13.setText("Open Existing File");
        jLabel13.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel13MouseClicked(evt);
            }
        });
        startup.add(jLabel13);
        jLabel13.setBounds(250, 170, 190, 20);

        jButton17.setIcon(new ImageIcon(getClass().getResource("/jwriter/resources/exit.GIF"))); // NOI18N
        jButton17.setText("Close");
        jButton17.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });
        startup.add(jButton17);
        jButton17.setBounds(260, 340, 140, 25);

        popup.setLayout(null);

        popup.setBackground(new Color(102, 204, 255));
        popup.setAutoscrolls(true);

        pop.setLayout(null);

        MyEditor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                MyEditorKeyPressed(evt);
            }
        });
        MyEditorPane.setViewportView(MyEditor);

        jPanel6.setLayout(null);

        jLabel10.setText("Package ");
        jPanel6.add(jLabel10);
        jLabel10.setBounds(10, 40, 90, 20);

        // Null layout: outerwindow is placed by setBounds, and the constructor later replaces
        // these bounds with ones sized to the screen.
        getContentPane().setLayout(null);

        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("JWriter");

        // The file tree sits on the left, 150 px wide. The right side holds the vertical split of
        // editor tabs over iopane.
        outerwindow.setDividerLocation(150);
        outerwindow.setDividerSize(2);
        outerwindow.setAutoscrolls(true);
        outerwindow.setContinuousLayout(true);

        tree.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        tree.setFont(new Font("Verdana", 0, 11)); // NOI18N
        tree.setToolTipText("File Browser : JWriter");
        tree.setAutoscrolls(true);
        tree.setDoubleBuffered(true);
        tree.setDragEnabled(true);
        tree.setFocusCycleRoot(true);
        tree.setFocusTraversalPolicyProvider(true);
        tree.setInheritsPopupMenu(true);
        tree.setLargeModel(true);
        tree.setShowsRootHandles(true);
        tree.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                treeMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tree);

        outerwindow.setLeftComponent(jScrollPane1);

        // The editor tabs take the top 400 px and the I/O tabs take the rest. One-touch arrows can
        // collapse either side.
        jSplitPane2.setDividerLocation(400);
        jSplitPane2.setDividerSize(2);
        jSplitPane2.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jSplitPane2.setAutoscrolls(true);
        jSplitPane2.setContinuousLayout(true);
        jSplitPane2.setDoubleBuffered(true);
        jSplitPane2.setFocusCycleRoot(true);
        jSplitPane2.setFocusTraversalPolicyProvider(true);
        jSplitPane2.setLastDividerLocation(400);
        jSplitPane2.setOneTouchExpandable(true);

        // EDITOR is a static final field, created when the class is initialised, so it already
        // exists here, while the other widgets are created earlier in this method.
        EDITOR.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                EDITORMouseClicked(evt);
            }

            public void mouseEntered(MouseEvent evt) {
                EDITORMouseEntered(evt);
            }
        });
        jSplitPane2.setLeftComponent(EDITOR);

        // Tabs are added in the order Input, Output, CommandLine Args, Status, which gives them
        // indexes 0 to 3. WriteData and jMenuItem8ActionPerformed select tab 1 and Executer
        // selects tab 3 by these numbers, so reordering the addTab calls changes which tab they
        // show.
        iopane.setBackground(new Color(153, 153, 255));
        iopane.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        iopane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        iopane.setTabPlacement(JTabbedPane.RIGHT);
        iopane.setAutoscrolls(true);
        iopane.setOpaque(true);

        jPanel1.setLayout(null);

        input.setColumns(20);
        input.setRows(5);
        jScrollPane2.setViewportView(input);

        jPanel1.add(jScrollPane2);
        jScrollPane2.setBounds(10, 0, 620, 70);

        jButton15.setText("Input");
        jButton15.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton15);
        jButton15.setBounds(190, 80, 130, 25);

        iopane.addTab("Input", jPanel1);

        jPanel2.setLayout(null);

        output.setColumns(20);
        output.setEditable(false);
        output.setRows(5);
        outputpan.setViewportView(output);

        jPanel2.add(outputpan);
        outputpan.setBounds(0, 0, 610, 170);

        iopane.addTab("Output", jPanel2);

        jPanel3.setLayout(null);

        arglist.setColumns(20);
        arglist.setRows(5);
        jScrollPane3.setViewportView(arglist);

        jPanel3.add(jScrollPane3);
        jScrollPane3.setBounds(0, 0, 640, 90);

        jButton16.setText("Send CommandLine");
        jButton16.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton16);
        jButton16.setBounds(270, 90, 190, 25);

        iopane.addTab("CommandLine Args", jPanel3);

        jPanel4.setLayout(null);

        status.setColumns(20);
        status.setFont(new Font("Monospaced", 0, 18)); // NOI18N
        status.setForeground(new Color(51, 51, 255));
        status.setRows(5);
        status.setText("For Contextual Help Select ant variable\nand press F2 or click Help->Methods.");
        jScrollPane4.setViewportView(status);

        jPanel4.add(jScrollPane4);
        jScrollPane4.setBounds(6, 6, 580, 110);

        iopane.addTab("Status", jPanel4);

        jSplitPane2.setBottomComponent(iopane);

        outerwindow.setRightComponent(jSplitPane2);

        getContentPane().add(outerwindow);
        outerwindow.setBounds(10, 20, 510, 480);

        jMenu1.setMnemonic('f');
        jMenu1.setText("File");
        jMenu1.setFont(new Font("Tahoma", 1, 12)); // NOI18N

        // Keys: Ctrl+N new, Ctrl+O open, Ctrl+S save, Ctrl+X exit. Further down, Shift+= and
        // Shift+- change the font size, F9 compiles, Ctrl+F9 runs, F1 opens help and F2 shows
        // method help.
        jMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK));
        jMenuItem1.setText("New");
        jMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem1);

        jMenuItem2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
        jMenuItem2.setMnemonic('o');
        jMenuItem2.setText("Open");
        jMenuItem2.setRequestFocusEnabled(false);
        jMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem2);

        jMenuItem3.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
        jMenuItem3.setText("Save");
        jMenuItem3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem3);

        jMenuItem4.setText("Save As");
        jMenuItem4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem4);

        jMenuItem5.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK));
        jMenuItem5.setText("Exit");
        jMenuItem5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem5ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem5);

        jMenuBar1.add(jMenu1);

        jMenu2.setMnemonic('v');
        jMenu2.setText("View");
        jMenu2.setFont(new Font("Tahoma", 1, 12)); // NOI18N

        jMenu5.setText("Font Size");

        jMenuItem6.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_EQUALS, InputEvent.SHIFT_MASK));
        jMenuItem6.setText("Increase");
        jMenuItem6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem6ActionPerformed(evt);
            }
        });
        jMenu5.add(jMenuItem6);

        jMenuItem7.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_MINUS, InputEvent.SHIFT_MASK));
        jMenuItem7.setText("Decrease");
        jMenuItem7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem7ActionPerformed(evt);
            }
        });
        jMenu5.add(jMenuItem7);

        jMenu2.add(jMenu5);

        jMenuBar1.add(jMenu2);

        jMenu3.setMnemonic('b');
        jMenu3.setText("Build");
        jMenu3.setFont(new Font("Tahoma", 1, 12)); // NOI18N

        jMenuItem11.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0));
        jMenuItem11.setText("Compile");
        jMenuItem11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem11ActionPerformed(evt);
            }
        });
        jMenu3.add(jMenuItem11);

        jMenuItem12.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F9, InputEvent.CTRL_MASK));
        jMenuItem12.setText("Run");
        jMenuItem12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem12ActionPerformed(evt);
            }
        });
        jMenu3.add(jMenuItem12);

        jMenuBar1.add(jMenu3);

        jMenu4.setMnemonic('h');
        jMenu4.setText("Help");
        jMenu4.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jMenu4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenu4ActionPerformed(evt);
            }
        });

        jMenuItem9.setText("About ...");
        jMenuItem9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem9ActionPerformed(evt);
            }
        });
        jMenu4.add(jMenuItem9);

        jMenuItem10.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        jMenuItem10.setText("Help");
        jMenuItem10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem10ActionPerformed(evt);
            }
        });
        jMenu4.add(jMenuItem10);

        jMenuItem8.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
        jMenuItem8.setText("MethodHelp");
        jMenuItem8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem8ActionPerformed(evt);
            }
        });
        jMenu4.add(jMenuItem8);

        jMenuBar1.add(jMenu4);

        jMenu7.setMnemonic('p');
        jMenu7.setText("Project");
        jMenu7.setFont(new Font("Tahoma", 1, 12)); // NOI18N

        jMenuItem19.setText("New Project");
        jMenuItem19.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem19ActionPerformed(evt);
            }
        });
        jMenu7.add(jMenuItem19);

        jMenuItem20.setText("Open Project");
        jMenuItem20.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem20ActionPerformed(evt);
            }
        });
        jMenu7.add(jMenuItem20);

        jMenuItem21.setText("Close Project");
        jMenuItem21.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem21ActionPerformed(evt);
            }
        });
        jMenu7.add(jMenuItem21);

        jMenuBar1.add(jMenu7);

        jMenu8.setMnemonic('r');
        jMenu8.setText("Runtime");

        // javarun and appletrun share buttonGroup1, so selecting one clears the other. runFile
        // reads appletrun.isSelected() to decide whether to write an applet page.
        buttonGroup1.add(javarun);
        javarun.setSelected(true);
        javarun.setText("Run With java");
        javarun.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                javarunActionPerformed(evt);
            }
        });
        jMenu8.add(javarun);

        buttonGroup1.add(appletrun);
        appletrun.setText("Run with AppletViewer");
        appletrun.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                appletrunActionPerformed(evt);
            }
        });
        jMenu8.add(appletrun);

        jMenuBar1.add(jMenu8);

        setJMenuBar(jMenuBar1);

        // This pack() is Window.pack and not the combo-box field of the same name. The constructor
        // then replaces the packed size with the screen size.
        pack();
    }// </editor-fold>

    private void EDITORMouseEntered(MouseEvent evt) {
    }

    private void jMenu4ActionPerformed(ActionEvent evt) {
    }

    private void MyEditorKeyPressed(KeyEvent evt) {
        int c = evt.getKeyCode();
        System.out.println(c);
    }

    private void jMenuItem18ActionPerformed(ActionEvent evt) {
        runFile();
    }

    private void jMenuItem17ActionPerformed(ActionEvent evt) {
        compileFile();
    }

    private void jMenuItem13ActionPerformed(ActionEvent evt) {
        compileFile();
    }

    /**
     * Shows, in a popup over the editor, the public methods and constructors of the class named by
     * the selected text. Class.forName needs a fully qualified name: selecting 'java.lang.String'
     * lists its members, but 'String' throws ClassNotFoundException, which is only printed. With
     * no selection s is null and forName throws too.
     */
    private void jMenuItem8ActionPerformed(ActionEvent evt) {
        if (EDITOR.getTabCount() <= 0) {
            return;
        }
        iopane.setSelectedIndex(1);
        // Every tab holds the JScrollPane made when the tab was added, with a JEditorPane as its
        // view, and these casts rely on that layout.
        JScrollPane sj = (JScrollPane) EDITOR.getSelectedComponent();
        JEditorPane edd = (JEditorPane) sj.getViewport().getView();
        String s = edd.getSelectedText();
        System.out.println("Loading Help for " + s);
        String context = "**** Methods ****";
        Class c = null;
        JPopupMenu pp = new JPopupMenu();
        pp.setAutoscrolls(true);
        try {
            // forName also initialises the class it loads, which runs that class's static
            // initialisers.
            c = Class.forName(s);
            System.out.println("Class " + c);
            // getMethods returns public methods including inherited ones, so even a small class
            // lists the methods of Object as well.
            Method[] methods = c.getMethods();
            for (int i = 0; i < methods.length; i++) {
                context += methods[i].toString();
                pp.add(new JMenuItem(methods[i].toString()));
                context += "\n";
            }
            context += " ---- Constructors ----";
            Constructor[] cons = c.getConstructors();
            for (int i = 0; i < cons.length; i++) {
                context += cons[i].toString();
                pp.add(new JMenuItem(cons[i].toString()));
                context += "\n";
            }
            output.setText("Help Loaded");
            // The popup appears at the fixed point 300,100 within the selected tab, not at the
            // caret or the mouse position.
            pp.show(EDITOR.getSelectedComponent(), 300, 100);
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    private void EDITORMouseClicked(MouseEvent evt) {
        if (EDITOR.getTabCount() == 0) {
            return;
        }
        // BUTTON3 is normally the right button. The tab-count check above keeps
        // getSelectedComponent from returning null.
        if (evt.getButton() == MouseEvent.BUTTON3) {
            pop.show(EDITOR.getSelectedComponent(), evt.getX(), evt.getY());
        }
    }

    /**
     * Clicking empty space in the tree leaves no selection path, so the method returns at once.
     */
    private void treeMouseClicked(MouseEvent evt) {
        if (tree.getSelectionPath() == null) {
            return;
        }
        DefaultMutableTreeNode tn = (DefaultMutableTreeNode) tree.getSelectionPath().getLastPathComponent();
        String s = tn.toString();
        // Only nodes whose label contains '.java' react, so group and folder nodes never open. A
        // right click shows pop, and a double click opens the file, or selects its tab, through
        // viewFile.
        if (s.contains(".java")) {
            System.out.println(s);
            int x = evt.getButton();
            System.out.println(x);
            if (x == MouseEvent.BUTTON3) {
                pop.show(tree, evt.getX(), evt.getY());
            }
            if (evt.getClickCount() == 2) {
                viewFile();
            }
        }
    }

    /**
     * Sends the Input tab's text to the program that is running now.
     */
    private void jButton15ActionPerformed(ActionEvent evt) {
        System.out.println("Sending Data ");
        sendData();
    }

    private void jMenuItem5ActionPerformed(ActionEvent evt) {
        System.exit(0);
    }

    private void jMenuItem3ActionPerformed(ActionEvent evt) {
        saveFile();
    }

    private void jMenuItem4ActionPerformed(ActionEvent evt) {
        saveAsFile();
    }

    private void jMenuItem21ActionPerformed(ActionEvent evt) {
        closeProject();
    }

    private void jMenuItem2ActionPerformed(ActionEvent evt) {
        openFile();
    }

    /**
     * Shows the New File dialog at a fixed position and size.
     */
    private void jMenuItem1ActionPerformed(ActionEvent evt) {
        newreader.setBounds(100, 100, 600, 400);
        newreader.setVisible(true);
    }

    private void jLabel9MouseClicked(MouseEvent evt) {
        // startup lives in the layered pane, not in the content pane that this.remove works on, so
        // it is setVisible(false) that actually takes the panel off the screen.
        this.remove(startup);
        startup.setVisible(false);
        System.out.println("Loading Help Page");
        Message("Loading HelpPage ...");
        // HELP_PAGE is set to the URL string of the bundled page before HelpFrame is created. If
        // the page were missing, getResource would return null and toString would throw.
        HELP_PAGE = getClass().getResource("/jwriter/resources/newhtml.html").toString();
        new HelpFrame().setVisible(true);
    }

    private void jLabel13MouseClicked(MouseEvent evt) {
        this.remove(startup);
        startup.setVisible(false);
        openFile();
    }

    private void jLabel12MouseClicked(MouseEvent evt) {
        this.remove(startup);
        startup.setVisible(false);
        OpenProject open = new OpenProject(frame, true);
        open.setVisible(true);

    }

    private void jLabel11MouseClicked(MouseEvent evt) {
        this.remove(startup);
        startup.setVisible(false);
        newreader.setBounds(100, 100, 600, 400);
        newreader.setVisible(true);

    }

    private void cnpMouseClicked(MouseEvent evt) {
        this.remove(startup);
        startup.setVisible(false);
        Project prj = new Project(frame, true);
        prj.setBounds(100, 100, 500, 300);
        prj.setVisible(true);

    }

    private void jButton17ActionPerformed(ActionEvent evt) {
        this.remove(startup);
        startup.setVisible(false);
    }

    private void jMenuItem20ActionPerformed(ActionEvent evt) {
        OpenProject open = new OpenProject(frame, true);
        open.setVisible(true);
    }

    private void jMenuItem19ActionPerformed(ActionEvent evt) {
        Project prj = new Project(frame, true);
        prj.setBounds(100, 100, 500, 300);
        prj.setVisible(true);
    }

    private void jMenuItem10ActionPerformed(ActionEvent evt) {
        System.out.println("Loading Help Page");
        Message("Loading HelpPage ...");
        HELP_PAGE = getClass().getResource("/jwriter/resources/newhtml.html").toString();

        new HelpFrame().setVisible(true);
    }

    private void jMenuItem9ActionPerformed(ActionEvent evt) {
        About about = new About(this, true);
        about.setBounds(100, 100, 400, 500);
        about.setVisible(true);
    }

    /**
     * Compile from the menu first clears the Input text and any command-line words.
     */
    private void jMenuItem11ActionPerformed(ActionEvent evt) {
        input.setText("");
        args = null;
        compileFile();
    }

    /**
     * Run from the menu clears Input and args, so the program starts with no extra arguments. The
     * toolbar Run button goes straight to runFile and keeps any args.
     */
    private void jMenuItem12ActionPerformed(ActionEvent evt) {
        input.setText("");
        args = null;
        runFile();
    }
    /**
     * The launcher command for runFile, either 'java' or 'appletviewer', switched by the Runtime
     * menu items. runFile passes it either the class name or, when appletrun is selected, the
     * generated page.
     */
    static String RUN_PARA = "java";

    private void appletrunActionPerformed(ActionEvent evt) {
        RUN_PARA = "appletviewer";
    }

    private void javarunActionPerformed(ActionEvent evt) {
        RUN_PARA = "java";
    }
    /**
     * Extra command-line words that Executer places after the file name. Null means there are
     * none.
     */
    String[] args = null;

    private void jButton16ActionPerformed(ActionEvent evt) {
        String allcommand = arglist.getText();
        // Each space becomes ':' before the split, so a double space leaves an empty word: 'a  b'
        // gives ['a', '', 'b']. An empty text area gives [''], which passes a single empty
        // argument.
        allcommand = allcommand.replace(" ", ":");
        // Spaces count as ':' too, so "a:b c" gives ["a", "b", "c"]. Executer appends these
        // after the file name. compileFile and the Build menu items set args back to null, while
        // the toolbar Run button keeps them.
        args = allcommand.split(":");
    }

    private void jMenu16ActionPerformed(ActionEvent evt) {
    }

    private void appletrun1ActionPerformed(ActionEvent evt) {
        RUN_PARA = "appletviewer";
    }

    private void javarun1ActionPerformed(ActionEvent evt) {
        RUN_PARA = "java";
    }

    private void jMenuItem35ActionPerformed(ActionEvent evt) {
        OpenProject open = new OpenProject(frame, true);
        open.setVisible(true);
    }

    private void jMenuItem34ActionPerformed(ActionEvent evt) {
        Project prj = new Project(frame, true);
        prj.setBounds(100, 100, 500, 300);
        prj.setVisible(true);
    }

    private void jMenuItem33ActionPerformed(ActionEvent evt) {
    }

    private void jMenuItem31ActionPerformed(ActionEvent evt) {
    }

    private void jMenuItem30ActionPerformed(ActionEvent evt) {
    }

    private void jMenu13ActionPerformed(ActionEvent evt) {
    }

    private void jMenuItem29ActionPerformed(ActionEvent evt) {
        System.out.println("Loading Help Page");
        Message("Loading HelpPage ...");
        HELP_PAGE = getClass().getResource("/jwriter/resources/newhtml.html").toString();
        new HelpFrame().setVisible(true);
    }

    private void jMenuItem28ActionPerformed(ActionEvent evt) {
        // The About dialog's owner is a new JFrame that is never shown.
        About about = new About(new JFrame(), true);
        about.setBounds(100, 100, 360, 400);
        about.setTitle("Developers :JWriter");
        about.setVisible(true);
    }

    private void jMenuItem27ActionPerformed(ActionEvent evt) {
        runFile();
    }

    private void jMenuItem26ActionPerformed(ActionEvent evt) {
        // compileFile runs on the event thread after the current event has been handled.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                compileFile();
            }
        });
    }

    private void jMenuItem7ActionPerformed(ActionEvent evt) {
        fontSize(1, 1);
    }

    private void jMenuItem6ActionPerformed(ActionEvent evt) {
        fontSize(0, 1);
    }

    private void jMenu9ActionPerformed(ActionEvent evt) {
    }

    private void jMenuItem23ActionPerformed(ActionEvent evt) {
        System.exit(0);
    }

    private void jMenuItem16ActionPerformed(ActionEvent evt) {
        runFile();
    }

    private void jMenuItem15ActionPerformed(ActionEvent evt) {
        compileFile();
    }

    private void jMenuItem14ActionPerformed(ActionEvent evt) {
        runFile();
    }

    /**
     * Browse opens a folder-only chooser at PROJECT_PATH and writes the chosen folder into
     * location. Cancelling leaves location as it was.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        JFileChooser jf = new JFileChooser();
        jf.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        jf.setCurrentDirectory(new File(PROJECT_PATH));
        int result = jf.showDialog(newreader, "Create File");
        if (result == JFileChooser.APPROVE_OPTION) {
            String path = jf.getSelectedFile().toString();
            location.setText(path);
        }
    }

    /**
     * Done in the New File dialog writes a class template to location/filename, registers the file
     * in all four lists and the tree, opens it in a new tab and closes the dialog. A name without
     * '.' gets '.java' appended, so 'Hello' creates Hello.java holding class Hello.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        String locationText = location.getText();
        String fileNameText = filename.getText();
        String clsname = "";
        // There are no braces, so the for loop is the body of the if and the else belongs to the
        // if. 'Hello.java' gives clsname 'Hello', 'a.b.java' gives 'a', and 'Hello' is used whole.
        if(fileNameText.contains("."))
        for (int k = 0; k < fileNameText.length(); k++) {
            if (fileNameText.charAt(k) == '.') {
                break;
            }
            clsname += fileNameText.charAt(k);
        }else
            clsname = fileNameText;
        
        // The '.java' suffix is written back into the text field, so every later read of
        // filename.getText() in this method sees the full file name.
        if (!(filename.getText().contains("."))) {
            filename.setText(filename.getText() + ".java");

        }
        // A file of this name already listed stops creation without touching the file.
        if (allfilename.contains(filename.getText())) {
            System.out.println("File Already Exist");
            return;
        }
        boolean done = false;
        File f = new File(locationText + File.separator + filename.getText());
        PrintWriter pw = null;
        FileOutputStream fout = null;
        try {
            // FileOutputStream creates the file, or truncates one that exists. With an empty
            // location the path is File.separator followed by the name, which places the file at
            // the filesystem root.
            fout = new FileOutputStream(locationText + File.separator + filename.getText());
            pw = new PrintWriter(fout);

            // javac needs a public class to be named after its file, which is why clsname is
            // derived from the file name.
            pw.println("// @Author " + System.getProperty("user.name"));
            pw.println(" public class " + clsname);
            pw.println("{");
            pw.println("public " + clsname + "()");
            pw.println("{ }");
            pw.println("//Main function Implementation");
            pw.println("public static void main(String args[])");
            pw.println("{");
            pw.println("}");

            pw.println("}");
            pw.println("//class ends here");

            pw.close();
            fout.close();
            System.out.println("File opened and initialized");
            // The new file is added to allfile and allfilename and, because it opens at once, to
            // visiblefile and visiblefilename. All four grow before the tab is added, so the new
            // tab's index matches the lists' new last index.
            allfile.add(f);
            allfilename.add(f.getName());
            visiblefilename.add(filename.getText());
            visiblefile.add(f);
            System.out.println("adding file " + f.toString());
            // updateTree() returns 0 only when it has just rebuilt a missing model from
            // visiblefilename, which already contains the new name. A return of 1 means the model
            // exists, so the name is added under Other Files here instead.
            int cv = updateTree();
            if (cv != 0) {
                updateTree(filename.getText());
            }

            // addTab puts the tab at the end, and the selection moves to it only when it is the
            // first tab.
            JEditorPane myeditor = new JEditorPane();
            JScrollPane pane = new JScrollPane(myeditor);
            EDITOR.addTab(filename.getText(), pane);
            myeditor.addKeyListener(new MyEditorKeyListener());
            newreader.dispose();
            // the new file is open in the editor, so load its content
            FileInputStream fin = new FileInputStream(f.toString());
            Scanner sc = new Scanner(fin);
            System.out.println("Opening file for content Reading");
            String ddss = "";
            while (sc.hasNext()) {
                ddss += sc.nextLine();
                ddss += "\n";
            }
            myeditor.setText(ddss);
            System.out.println("... Done ");
            sc.close();
            fin.close();

        } catch (Exception e) {
            System.out.println(e);
            // Any failure, such as a folder that does not exist, shows this message. List entries
            // made before the failure remain.
            JOptionPane.showMessageDialog(newreader, "File Creation Failed");
        }
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // dispose hides the dialog. New shows the same dialog again, with its fields holding the
        // text they were left with.
        newreader.dispose();
    }

    private void jButton14ActionPerformed(ActionEvent evt) {
        System.out.println("Closing JWriter");
        System.exit(0);
    }

    private void jButton11ActionPerformed(ActionEvent evt) {
        runFile();
    }

    private void jButton8ActionPerformed(ActionEvent evt) {
        compileFile();
    }

    private void jButton9ActionPerformed(ActionEvent evt) {
        fontSize(0, 1);
    }

    private void jButton10ActionPerformed(ActionEvent evt) {
        fontSize(1, 1);
    }

    private void jButton13ActionPerformed(ActionEvent evt) {
        fontSize(1, 3);
    }

    private void jButton12ActionPerformed(ActionEvent evt) {
        fontSize(1, 2);
    }

    private void jButton7ActionPerformed(ActionEvent evt) {
        deleteFile();
    }

    private void jButton6ActionPerformed(ActionEvent evt) {
        saveFile();
    }

    private void jButton5ActionPerformed(ActionEvent evt) {
        openFile();
    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        newreader.setBounds(100, 100, 600, 400);
        newreader.setVisible(true);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds and shows the window on the event dispatch thread.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                new NewFront().setVisible(true);
            }
        });


    }
    /**
     * Static and final, so it exists before any frame is built and the static updateTree(File) can
     * add tabs to it. Each tab holds a JScrollPane whose view is a JEditorPane, and tab i stands
     * for visiblefile.get(i).
     */
    private static final JTabbedPane EDITOR = new JTabbedPane();
    private JEditorPane MyEditor;
    private JScrollPane MyEditorPane;
    private JMenuBar MyMenuBar;
    private JRadioButtonMenuItem appletrun;
    private JRadioButtonMenuItem appletrun1;
    private JTextArea arglist;
    private ButtonGroup buttonGroup1;
    private JLabel cnp;
    private JTextField filename;
    private JTextArea input;
    /**
     * Static and created when the class is initialised, like EDITOR and status, so initComponents
     * only sets it up.
     */
    private static final JTabbedPane iopane = new JTabbedPane();
    private JButton jButton1;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton12;
    private JButton jButton13;
    private JButton jButton14;
    private JButton jButton15;
    private JButton jButton16;
    private JButton jButton17;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JMenu jMenu1;
    private JMenu jMenu16;
    private JMenu jMenu2;
    private JMenu jMenu3;
    private JMenu jMenu4;
    private JMenu jMenu5;
    private JMenu jMenu7;
    private JMenu jMenu8;
    private JMenuBar jMenuBar1;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem10;
    private JMenuItem jMenuItem11;
    private JMenuItem jMenuItem12;
    private JMenuItem jMenuItem19;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem20;
    private JMenuItem jMenuItem21;
    private JMenuItem jMenuItem3;
    private JMenuItem jMenuItem4;
    private JMenuItem jMenuItem5;
    private JMenuItem jMenuItem6;
    private JMenuItem jMenuItem7;
    private JMenuItem jMenuItem8;
    private JMenuItem jMenuItem9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane5;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JSeparator jSeparator4;
    private JSplitPane jSplitPane2;
    private JTextField jTextField1;
    private JRadioButtonMenuItem javarun;
    private JRadioButtonMenuItem javarun1;
    private JTextField location;
    private JDialog newreader;
    private JSplitPane outerwindow;
    private JTextArea output;
    private JScrollPane outputpan;
    /**
     * Shares its name with Window.pack(); in the call pack() the name refers to the method.
     */
    private JComboBox pack;
    private JPopupMenu pop;
    private JPopupMenu popup;
    private JPanel startup;
    private JTree startuptree;
    /**
     * Static so that the static Message method can write to it without an instance.
     */
    private static final JTextArea status = new JTextArea();
    private JToolBar toolbar;
    /**
     * Static so the static updateTree overloads can reach it. It is assigned only in
     * initComponents, so those methods need a NewFront to have been built first.
     */
    private static JTree tree;
    private JComboBox type;
    // End of variables declaration
    public static String HELP_PAGE = null;

    void sendData() {
        // A new thread for each send, writing to the standard input of the program running now.
        bout = null;
        // Clearing bout makes ReadData fetch the standard-input stream of whatever PROCESS is now,
        // instead of reusing the stream from an earlier process.
        t = new Thread(threadgroup, new ReadData());
        t.start();
    }
    /**
     * Standard-input stream of PROCESS, fetched by ReadData when null. sendData clears it before
     * each send.
     */
    BufferedOutputStream bout = null;

    /**
     * Sends the Input text, followed by a newline, once to PROCESS's standard input. If no process
     * has been started PROCESS is null and the call throws, and the exception is printed after
     * 'Error Code #001'.
     */
    class ReadData implements Runnable {

        public void run() {
            System.out.print("Data Sending Launched");
            try {
                String dh = input.getText();
                if (bout == null) {
                    // The cast requires the process's input-side stream to be a
                    // BufferedOutputStream. Any other type throws ClassCastException, which the
                    // catch below prints.
                    bout = (BufferedOutputStream) PROCESS.getOutputStream();
                    pw = new PrintWriter(bout);
                }
                // When Input is empty nothing is written, but pw is still closed below.
                if (input.getText().equals("")) {
                    Thread.yield();
                } else {
                    pw.print(dh);
                    pw.append("\n");
                    System.out.println("Written to ProcessFile " + input.getText());
                }
                // Closing pw also closes the process's standard input, so the program reads end of
                // input after this text.
                pw.close();

            } catch (Exception e) {
                System.out.println("Error Code #001" + e);
            }
        }
    }
    /**
     * The thread of the latest send; sendData replaces it for each send. threadgroup is still
     * null when this initialiser runs, because fields initialise in textual order before the
     * constructor body. Thread therefore puts t in the creating thread's group.
     */
    Thread t = new Thread(threadgroup, new ReadData());

    /**
     * Deletes the file of the selected tree node after an OK/Cancel prompt, finding it by matching
     * the node's label against allfilename. It removes the file from disk, from the lists and from
     * the tree, and closes its tab if it is open.
     */
    void deleteFile() {
        if (tree.getModel() == null) {
            return;
        }
        // With nothing selected, getSelectionPath() is null and this line throws before any prompt
        // appears.
        String name = tree.getSelectionPath().getLastPathComponent().toString();
        int choice = JOptionPane.showConfirmDialog(frame, "Delete File " + name, "Delete File", JOptionPane.OK_CANCEL_OPTION);
        if (choice != JOptionPane.OK_OPTION) {
            return;
        }
        try {
            // A label missing from allfilename, such as 'Files', gives -1, and allfile.get throws.
            // The catch prints it, and nothing is deleted or removed. Subfolder entries from a
            // project are in allfilename, and File.delete removes a folder only when it is empty.
            int i = allfilename.indexOf(name);
            File f = allfile.get(i);
            // The file is removed from disk and from allfile and allfilename first. Its tab and
            // visible entries are removed only if it is open, and the same index is taken out of
            // EDITOR, visiblefile and visiblefilename. Its node always goes.
            f.delete();
            allfile.remove(i);
            allfilename.remove(i);
            if (visiblefilename.contains(name)) {
                i = visiblefilename.indexOf(name);
                EDITOR.remove(i);
                visiblefile.remove(i);
                visiblefilename.remove(i);
            }
            // The node removed is the selected one, so if a name is listed twice in the tree only
            // the clicked node goes.
            removeNode((DefaultMutableTreeNode) tree.getSelectionPath().getLastPathComponent());
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Opens the file named by the selected tree node in a new tab, or selects its tab if it is
     * already open. The name is looked up in allfilename to find the file.
     */
    void viewFile() {
        String name = tree.getSelectionPath().getLastPathComponent().toString();
        System.out.println(name);
        if (visiblefilename.contains(name)) {
            int ind = visiblefilename.indexOf(name);
            EDITOR.setSelectedIndex(ind);
            return;
        }
        // A name not in allfilename gives p = -1, and allfile.get(-1) on the next lines throws
        // before any list or tab changes.
        int p = allfilename.indexOf(name);
        System.out.println("Selected Found at index " + p);
        System.out.println("Path = " + allfile.get(p));
        // Both list entries are appended before addTab, so the tab's index equals the new last
        // index of visiblefile.
        visiblefilename.add(name);
        visiblefile.add(allfile.get(p));
        JEditorPane myeditor = new JEditorPane();
        JScrollPane pane = new JScrollPane(myeditor);
        EDITOR.addTab(name, pane);
        try {
            FileInputStream fin = new FileInputStream(allfile.get(p));
            Scanner sc = new Scanner(fin);
            String content = "";
            // hasNext looks for a token, so trailing lines holding only whitespace are not read: a
            // file 'a\n\n\n' loads as 'a\n'. Blank lines before the last token stay, because
            // nextLine returns them as empty strings.
            while (sc.hasNext()) {
                content += sc.nextLine();
                content += "\n";
            }
            myeditor.setText(content);
            myeditor.setAutoscrolls(true);
            sc.close();
            fin.close();
        } catch (Exception e) {
            System.out.println(e);
        }
        // The new tab is the last one, so selecting getTabCount() - 1 shows it.
        EDITOR.setSelectedIndex(EDITOR.getTabCount() - 1);

    }

    /**
     * Saves the selected tab and then starts RUN_PARA on it, with the file's own folder as the
     * working directory.
     */
    void runFile() {
        if(EDITOR.getTabCount() == 0)
            return;
        saveFile();
        int id = EDITOR.getSelectedIndex();
        String tname = EDITOR.getTitleAt(id);
        System.out.println(tname);

        Message("Running " + tname);
        // getting the class info
        CURRENT_FILE = tname;
        String classname = "";
        // The class name is the title up to its first '.'. 'Hello.java' gives 'Hello', so the java
        // launcher is started as 'java Hello' plus any args in that folder, which needs
        // Hello.class to be there from a compile.
        for (int i = 0; i < tname.length(); i++) {
            if (tname.charAt(i) == '.') {
                break;
            }
            classname += tname.charAt(i);
        }
        // The tab index id also indexes visiblefile, which supplies the folder used as the working
        // directory.
        String path = visiblefile.get(id).getParentFile().toString();
        System.out.println("Starting java with class name " + classname + " and path " + path);
        // Whether a page is written follows the appletrun menu item, while RUN_PARA decides which
        // program is started.
        if (appletrun.isSelected()) {
            System.out.println("Configuring AppletViewer ...");
            try {
                // Writes classname.html into the file's folder, replacing any file of that name,
                // with an APPLET tag whose code attribute is the class name. The page's name is
                // then passed to RUN_PARA.
                FileOutputStream fout = new FileOutputStream(path + File.separator + classname + ".html");
                PrintWriter hpw = new PrintWriter(fout);
                String s = "<-- JWriter Generated Applet - Html file -->";
                s += "<html><head><title>" + classname + "applet</title></head>";
                s += "<body><APPLET width='400' height='500' code='" + classname + "'></applet></body>";
                s += "</html>";
                hpw.println(s);
                hpw.close();
                fout.close();
                // Constructing an Executer starts its thread at once. The reference is not kept
                // here; the thread field holds the thread.
                new Executer(classname + ".html", path, RUN_PARA);
            } catch (Exception e) {
                System.out.println(e);
            }

        } else {
            new Executer(classname, path, RUN_PARA);
        }
    }

    /**
     * Saves the selected tab and runs 'javac <tab title>' in the file's folder. args is cleared
     * first, so no command-line words reach javac.
     */
    void compileFile() {
        args = null;
        if (EDITOR.getTabCount() == 0) {
            return;
        }
        saveFile();
        int i = EDITOR.getSelectedIndex();
        // The tab title is passed as the file to compile, so it must match the file's name in that
        // folder. Save As keeps the two in step by renaming the tab.
        String tname = EDITOR.getTitleAt(i);
        System.out.println(tname);
        CURRENT_FILE = tname;
        Message("Compiling " + tname);
        String command = "javac";
        String path = visiblefile.get(i).getParentFile().toString();
        new Executer(CURRENT_FILE, path, command);
    }

    /**
     * Writes the selected tab's text over the file at the same index of visiblefile.
     */
    private void saveFile() {
        if (EDITOR.getTabCount() == 0) {
            return;
        }
        int i = EDITOR.getSelectedIndex();
        Message("Saving File ..." + visiblefile.get(i));
        System.out.println("Saving File ");
        JScrollPane sj = (JScrollPane) EDITOR.getComponentAt(i);
        JEditorPane edd = (JEditorPane) sj.getViewport().getView();
        String s = edd.getText();
        FileOutputStream fout = null;
        try {
            fout = new FileOutputStream(visiblefile.get(i));
            PrintWriter pw = new PrintWriter(fout);
            // println adds a line separator after the text. A file loaded as 'a\n' is saved as
            // 'a\n' plus a separator, and the extra empty line is dropped again the next time it
            // is loaded.
            pw.println(s);
            pw.close();
            fout.close();
        } catch (Exception e) {
            // A failed write only prints the stack trace, and the status line still reads 'Saving
            // File ...'.
            e.printStackTrace();
        }
    }

    /**
     * Saves the selected tab to a chosen file, which the tab then stands for, and lists that file
     * under "Other Files" as openFile does.
     */
    private void saveAsFile() {
        if (EDITOR.getTabCount() == 0) {
            return;
        }
        JFileChooser fc = new JFileChooser();
        if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            int i = EDITOR.getSelectedIndex();
            File f = fc.getSelectedFile();
            // visiblefile and the tab title change before saveFile, so saveFile writes the text to
            // the new file. The old file stays on disk and in allfile.
            visiblefile.set(i, f);
            visiblefilename.set(i, f.getName());
            EDITOR.setTitleAt(i, f.getName());
            saveFile();
            allfile.add(f);
            allfilename.add(f.getName());
            updateTree(f.getName());
        }
    }

    /**
     * Closes the project loaded at PROJECT_PATH: the tabs and list entries of its files, their
     * leaves under "Other Files" and the project's node. Does nothing while no project is open.
     */
    private void closeProject() {
        if (PROJECT_PATH.equals(System.getProperty("user.home"))) {
            return;
        }
        File dir = new File(PROJECT_PATH);
        // Walks from the end so that removing entry i does not shift entries still to be checked.
        // The tab at i goes together with both list entries, which keeps them in step.
        for (int i = visiblefile.size() - 1; i >= 0; i--) {
            // Only files directly inside the folder match, because their parent must equal the
            // folder itself.
            if (dir.equals(visiblefile.get(i).getParentFile())) {
                EDITOR.remove(i);
                visiblefile.remove(i);
                visiblefilename.remove(i);
            }
        }
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
        for (int i = allfile.size() - 1; i >= 0; i--) {
            if (dir.equals(allfile.get(i).getParentFile())) {
                // updateTree(File) also listed each of the project's regular files under Other
                // Files, child 0, so that leaf is removed by name here. For subfolder entries
                // there is no such leaf, and removeChild just returns false.
                removeChild((DefaultMutableTreeNode) root.getChildAt(0), allfilename.get(i));
                allfile.remove(i);
                allfilename.remove(i);
            }
        }
        // updateTree(File) puts the project's node under the root, or under "Projects" when the
        // folder is empty.
        if (!removeChild(root, dir.getName())) {
            removeChild((DefaultMutableTreeNode) root.getChildAt(1), dir.getName());
        }
        // Back to user.home, the value that means no project is open.
        PROJECT_PATH = System.getProperty("user.home");
    }

    /**
     * Takes the last child of parent named name out of the tree; false when there is none.
     */
    private boolean removeChild(DefaultMutableTreeNode parent, String name) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            if (parent.getChildAt(i).toString().equals(name)) {
                removeNode((DefaultMutableTreeNode) parent.getChildAt(i));
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the tree only when it has no model, as a flat 'Files' root with one leaf per open
     * file, and then returns 0. When a model is already there it changes nothing and returns 1.
     */
    private int updateTree() {
        DefaultTreeModel dtm = (DefaultTreeModel) tree.getModel();
        // The constructor installs a model, so this is null only after removeNode has cleared it.
        if (dtm == null) {
            DefaultMutableTreeNode mn = new DefaultMutableTreeNode("Files");
            for (int i = 0; i < visiblefilename.size(); i++) {
                DefaultMutableTreeNode dn = new DefaultMutableTreeNode(visiblefilename.get(i));
                mn.add(dn);
            }
            DefaultTreeModel dm = new DefaultTreeModel(mn);
            tree.setModel(dm);
            return 0;
        }
        return 1;
    }

    /**
     * Removes node from its parent and reloads. If that throws, for example for a node with no
     * parent, the model is dropped and updateTree() rebuilds it flat from the open tabs.
     */
    private void removeNode(DefaultMutableTreeNode node) {
        DefaultTreeModel dm = (DefaultTreeModel) tree.getModel();
        DefaultMutableTreeNode tn = (DefaultMutableTreeNode) node.getParent();
        try {
            tn.remove(node);
            // reload(tn) tells the tree that the parent's children changed, so the removed node
            // disappears from view.
            dm.reload(tn);
            tree.repaint();
        } catch (Exception e) {
            System.out.println(e);
            tree.setModel(null);
            updateTree();
        }
    }

    /**
     * Adds a leaf named file under the root's child 0, which the constructor sets up as 'Other
     * Files', and reloads that node. With no model it does nothing.
     */
    private static void updateTree(String file) {
        DefaultTreeModel dm = (DefaultTreeModel) tree.getModel();
        if (dm != null) {
            DefaultMutableTreeNode mn = new DefaultMutableTreeNode(file);
            DefaultMutableTreeNode tmm = (DefaultMutableTreeNode) dm.getRoot();
            // After updateTree() has rebuilt the model flat, child 0 is the first open file's
            // leaf, and the new leaf is then added under that leaf.
            DefaultMutableTreeNode cm = (DefaultMutableTreeNode) tmm.getChildAt(0);
            cm.add(mn);
            dm.reload(cm);
            tree.repaint();
        }
    }

    /**
     * Loads a folder as a project: every entry is listed, each regular file is opened in a tab,
     * and a node for the folder is added to the tree. It is public and static, but it uses tree
     * and EDITOR, so a NewFront must already exist.
     */
    public static void updateTree(File rootfile) {
        DefaultMutableTreeNode mn = new DefaultMutableTreeNode(rootfile.getName());
        File[] files = rootfile.listFiles();
        // listFiles returns null when the path is not a readable folder. That case and an empty
        // folder both add only a node under Projects, child 1, and open nothing.
        if(files == null || files.length == 0)
        {
            // empty project: only add its root node under "Projects"
            DefaultTreeModel tm=  (DefaultTreeModel)tree.getModel();
            DefaultMutableTreeNode dm = (DefaultMutableTreeNode)tm.getRoot();
            DefaultMutableTreeNode cm = (DefaultMutableTreeNode)dm.getChildAt(1);
            cm.add(mn);
            tree.setModel(tm);
            tree.repaint();
            return;
        }
        // Every entry is added to allfile and allfilename, but only regular files get a tab,
        // visible entries and a leaf under Other Files. Subfolders become childless nodes, because
        // the method does not recurse. For a folder demo holding A.java and lib, this gives one
        // tab A.java, a leaf A.java under Other Files, and a node demo with the children A.java
        // and lib.
        for (int i = 0; i < files.length; i++) {
            allfile.add(files[i]);
            allfilename.add(files[i].getName());

            if (files[i].isFile()) {
                visiblefile.add(files[i]);
                visiblefilename.add(files[i].getName());
                JEditorPane myeditor = new JEditorPane();
                JScrollPane pane = new JScrollPane(myeditor);
                EDITOR.addTab(files[i].getName(), pane);
                // reading the File and loading its content into the editor
                try {
                    FileInputStream fin = new FileInputStream(files[i].toString());
                    Scanner sc = new Scanner(fin);
                    String content = "";
                    while (sc.hasNext()) {
                        content += sc.nextLine();
                        content += "\n";
                    }
                    myeditor.setText(content);
                    myeditor.setAutoscrolls(true);
                    sc.close();
                    fin.close();
                } catch (Exception e) {
                    System.out.println(e);
                }
                updateTree(files[i].getName());
            }
            DefaultMutableTreeNode dn = new DefaultMutableTreeNode(files[i].getName());
            mn.add(dn);
        }
        // Only when the tree has no model does the project's node become the root itself.
        DefaultTreeModel dtm = (DefaultTreeModel) tree.getModel();
        if (dtm == null) {
            dtm = new DefaultTreeModel(mn);
            tree.setModel(dtm);
            tree.repaint();
        } else {
            DefaultMutableTreeNode rn = (DefaultMutableTreeNode) dtm.getRoot();
            rn.add(mn);
            dtm.reload(rn);
            tree.repaint();
        }
    }

    /**
     * Changes the selected tab's font. i = 1 changes the size, up one point when x is 0 and down
     * one otherwise, while i = 2 makes the font bold and i = 3 italic at the same size.
     */
    void fontSize(int x, int i) {
        if (EDITOR.getTabCount() == 0) {
            return;
        }
        int d = EDITOR.getSelectedIndex();
        JScrollPane ed = (JScrollPane) EDITOR.getComponentAt(d);
        JEditorPane edd = (JEditorPane) ed.getViewport().getView();
        Font font = edd.getFont();
        int fs = font.getSize(), style = Font.PLAIN;
        // style starts at PLAIN for every call, so each call drops the previous style: a 12-point
        // bold editor that is enlarged becomes 13-point plain.
        switch (i) {
            case 1:
                if (x == 0) {
                    fs++;
                } else {
                    fs--;
                }
                break;
            case 2:
                style = Font.BOLD;
                break;
            case 3:
                style = Font.ITALIC;
                break;
            default:
                break;
        }
        // The font name is kept and only the size and style change.
        Font f2 = new Font(font.getName(), style, fs);
        edd.setFont(f2);
        edd.repaint();
    }

    /**
     * Replaces the Status tab's text with 'Status : ' followed by s, for example 'Status :
     * Compiling Hello.java'. It is static, so it can be called without an instance.
     */
    public static void Message(String s) {
        status.setText("Status : " + s);
        status.repaint();
    }

    /**
     * Opens a chosen file in a new tab and lists it under Other Files. A file whose name is
     * already in allfilename is refused even if it lies in another folder, and the refusal is only
     * printed.
     */
    private void openFile() {
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int x = fc.showOpenDialog(this);
        if (x == JFileChooser.APPROVE_OPTION) {
            String s = fc.getSelectedFile().toString();
            String n = fc.getSelectedFile().getName();
            if (allfilename.contains(n)) {
                System.out.println("File Already Exist");
                return;
            }
            allfile.add(fc.getSelectedFile());
            allfilename.add(n);
            visiblefile.add(fc.getSelectedFile());
            visiblefilename.add(n);
            // With no model, updateTree() rebuilds from visiblefilename, which already holds n, so
            // the leaf is not added twice.
            if (tree.getModel() == null) {
                updateTree();
            } else {
                updateTree(n);
            }
            // Unlike compileFile and runFile, this stores the full path.
            CURRENT_FILE = s;
            JEditorPane myeditor = new JEditorPane();
            JScrollPane pane = new JScrollPane(myeditor);
            EDITOR.addTab(n, pane);
            myeditor.addKeyListener(new MyEditorKeyListener());
            // Selects the tab just added; indexOf returns the first tab whose name is n.
            EDITOR.setSelectedIndex(visiblefilename.indexOf(n));
            // reading the File and loading its content into the editor
            try {
                FileInputStream fin = new FileInputStream(s);
                Scanner sc = new Scanner(fin);
                String content = "";
                while (sc.hasNext()) {
                    content += sc.nextLine();
                    content += "\n";
                }
                myeditor.setText(content);
                myeditor.setAutoscrolls(true);
                sc.close();
                fin.close();
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }

    /**
     * Attached to the editors created by the New File dialog and by openFile. All three callbacks
     * are empty.
     */
    class MyEditorKeyListener implements KeyListener {

        public void keyPressed(KeyEvent ke) {
        }

        public void keyReleased(KeyEvent ke) {
        }

        public void keyTyped(KeyEvent ke) {
        }
    }
    /**
     * The thread of the latest Executer; each new Executer replaces it.
     */
    Thread thread = null;

    /**
     * Runs one external command. The three-argument constructor stores the command, the file name
     * and the folder, selects the Status tab and starts run on a new thread straight away.
     */
    class Executer implements Runnable {

        String filename = "";
        String commandname = "";
        String command;
        String path;

        /**
         * Fields are assigned before the thread starts, because run reads them on that thread.
         */
        public Executer(String filename, String path, String command) {
            System.out.println("Ready to Load Program");
            this.command = command;
            this.filename = filename;
            this.path = path;
            iopane.setSelectedIndex(3);
            thread = new Thread(threadgroup, this);
            thread.start();
        }

        /**
         * This constructor only clears the output and starts no thread.
         */
        public Executer() {
            output.setText("");
        }

        public void run() {

            output.setText("");
            Message("Executing Operation ...");

            String[] finalcommand = null;
            // The command line is the command, then the file name, then args. That gives 'javac
            // Hello.java', or 'java Hello a b' after 'a b' has been sent as command-line words.
            if (args != null) {
                finalcommand = new String[args.length + 2];
                finalcommand[0] = command;
                finalcommand[1] = filename;
                for (int i = 0; i < args.length; i++) {
                    finalcommand[i + 2] = args[i];
                }
            } else {
                finalcommand = new String[2];
                finalcommand[0] = command;
                finalcommand[1] = filename;
            }
            try {
                ProcessBuilder pb = new ProcessBuilder(finalcommand);
                // The working directory is the file's folder, so the relative file name resolves
                // there. Merging stderr into stdout makes compiler errors appear in the Output
                // tab.
                pb.directory(new File(path));
                pb.redirectErrorStream(true);
                // process stays this run's own when a later Executer replaces PROCESS.
                Process process = PROCESS = pb.start();
                // read the program output on a separate thread
                Thread tt = new Thread(threadgroup, new WriteData(process));
                tt.start();
                // join waits until WriteData has read all the output, which ends when the process
                // closes it. waitFor then returns the exit code.
                tt.join();
                System.out.println("Process Ready To Sleep");
                int code = process.waitFor();
                System.out.println("Process WakesUp");
                System.out.println("Program Executing ...");
                // Closing all three streams frees the pipes once the process has ended.
                process.getOutputStream().close();
                process.getErrorStream().close();
                process.getInputStream().close();
                System.out.println("Resources Closed");
                System.out.println("Process Destroyed");

                System.out.println("Normal Process Termination");
                // Exit code 0 reports Success!. Any other code, for example 1 from a failed javac,
                // reports 'Failed! Exit Code 1'.
                Message(code == 0 ? "Success!" : "Failed! Exit Code " + code);
            } catch (Exception e) {
                // An exception, such as a command that cannot be found, is only printed, and the
                // status stays 'Executing Operation ...'.
                System.out.println(e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the Input text to out as one byte. Byte.parseByte reads it as a decimal number from
     * -128 to 127, so '65' writes byte 65, while 'A' or '300' throws NumberFormatException, which
     * is printed.
     */
    class ReadandTransferData implements Runnable {

        BufferedOutputStream out = null;

        public ReadandTransferData(OutputStream in) {
            System.out.print("Reader Launched");
            out = (BufferedOutputStream) in;
        }

        public void run() {
            try {
                String text = input.getText();
                do {
                    out.write(Byte.parseByte(text));
                    input.setText("");
                } while (out != null);
                System.out.println("Transfer Closed");
            } catch (Exception e) {
                System.out.println("ReadData.run : " + e);

            }
        }
    }

    /**
     * Copies the process's merged output into the Output text area line by line and switches to
     * the Output tab, until the stream ends.
     */
    class WriteData implements Runnable {

        BufferedInputStream in = null;
        Process process = null;

        /**
         * The constructor casts the process's output stream to BufferedInputStream. Another stream
         * type would throw ClassCastException here, inside Executer.run's try block.
         */
        public WriteData(Process process) {
            System.out.print("Reader Launched");
            this.process = process;
            in = (BufferedInputStream) process.getInputStream();
        }

        public void run() {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            Scanner sc = new Scanner(in);
            String text = "";
            // The do-while reads once before checking. For a process with no output, nextLine
            // throws NoSuchElementException, which is printed, and the loop then ends. Each line
            // rewrites the whole area with all the text so far.
            do {
                try {
                    System.out.append("WriteData Waking Up");
                    text += sc.nextLine();
                    output.setText(text);
                    iopane.setSelectedIndex(1);
                    text += "\n";
                } catch (Exception e) {
                    System.out.println("WriteData.run : " + e + "Letting ReadData Run");
                }
            } while (sc.hasNext());
            sc.close();
            // Waiting only after the last line keeps the output live and the pipe drained.
            try {
                int x = process.waitFor();
                System.out.println("Process Waitfor " + x);
            } catch (InterruptedException e) {
                System.out.println("WriteData.run : " + e);
            }
            System.out.println("WriteData Done");
        }
    }
}
