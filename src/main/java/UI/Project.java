/*
 * Shows a modal dialog that collects a project name, a parent location (typed or picked with a
 * folder chooser) and a project type, then builds the project on disk. Done creates
 * <location>/<name>/source and <location>/<name>/classes and writes a skeleton Main.java into
 * source. It then passes the source folder to NewFront.updateTree and stores its path in
 * NewFront.PROJECT_PATH. The static pd holds the result: it is set on Done, reset to null when an
 * IOException occurs, and left untouched by Cancel.
 */
package UI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class Project extends javax.swing.JDialog 
{
    // This class is responsable to create New Java Project 
    public static ProjectData pd = null;
    public Project(java.awt.Frame parent, boolean modal) 
    {
        super(parent, modal);
        initComponents();
         // Runs after initComponents, so it replaces the size that pack() chose with a fixed
         // 500x400 window at screen point 100,100.
         super.setBounds(100,100,500,400); 
    }

  
    private void initComponents() 
    {
        // Creation of All Components

        jLabel2 = new JLabel();
        prj = new JTextField();
        loc = new JTextField();
        jButton3 = new JButton();
        jButton2 = new JButton();
        jButton1 = new JButton();
        type = new JComboBox<>();
        jLabel1 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();

       
        this.setDefaultCloseOperation(Project.DISPOSE_ON_CLOSE);
        this.setTitle("Project");
        // With no layout manager, each component keeps the exact pixel bounds set on it; labels
        // sit at x=10 and inputs at x=150.
        this.getContentPane().setLayout(null);

        jLabel2.setText("Project Name");
        this.getContentPane().add(jLabel2);
        jLabel2.setBounds(10, 30, 120, 20);
        this.getContentPane().add(prj);
        prj.setBounds(150, 30, 260, 20);
        this.getContentPane().add(loc);
        loc.setBounds(150, 70, 260, 20);

        jButton3.setText("Browse");
        jButton3.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt) 
            {
                jButton3ActionPerformed(evt);
            }
        });
        this.getContentPane().add(jButton3);
        jButton3.setBounds(410, 70, 80, 23);

        jButton2.setText("Done");
        jButton2.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt) 
            {
                jButton2ActionPerformed(evt);
            }
        });
        this.getContentPane().add(jButton2);
        jButton2.setBounds(340, 180, 80, 23);

        jButton1.setText("Cancel");
        jButton1.addActionListener(new java.awt.event.ActionListener() 
        {
            public void actionPerformed(java.awt.event.ActionEvent evt) 
            {
                jButton1ActionPerformed(evt);
            }
        });
        this.getContentPane().add(jButton1);
        jButton1.setBounds(150, 180, 73, 23);

        // Editable, so a type outside the six listed entries can be typed in.
        type.setEditable(true);
        type.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]
                { "General","GUI with Swing","GUI with AWT","NetWorking","File I/O","WEB" }));
        this.getContentPane().add(type);
        type.setBounds(150, 120, 260, 20);

        jLabel1.setText("Project Type");
        this.getContentPane().add(jLabel1);
        jLabel1.setBounds(10, 120, 110, 20);

        jLabel3.setText("Location");
        this.getContentPane().add(jLabel3);
        jLabel3.setBounds(10, 70, 70, 20);

        // The image is loaded from the classpath at this path.
        jLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jwriter/resources/about.png"))); 
        this.getContentPane().add(jLabel4);
        jLabel4.setBounds(0,170,130,140);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel5.setForeground(new java.awt.Color(204, 204, 255));
        jLabel5.setText("JWriter");
        this.getContentPane().add(jLabel5);
        jLabel5.setBounds(160, 230, 170, 50);


        // Its size is overridden by the constructor's setBounds.
        pack();
    }
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)
    {
        super.dispose();
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt)
    {
         // pd is filled before any folder is made and set back to null if creation fails below.
         pd = new ProjectData();
         // Example: name "Demo" and location "/home/u/work" lead to
         // /home/u/work/Demo/source/Main.java and /home/u/work/Demo/classes.
         pd.Project_Name   = prj.getText();
         pd.Project_Location = loc.getText();
         // The author is the operating-system login name, not something typed in the dialog.
         pd.Project_Author = System.getProperty("user.name");
         File file = null;
         try
         {
             if (loc.getText().equals(""))
                 throw new IOException("Location is empty");
             file = new File(loc.getText()+File.separator+prj.getText()+File.separator + "source");
             // An existing Main.java is never written over.
             if (new File(file, "Main.java").exists())
                 throw new IOException("Project already exists: " + file.getParent());
             // Also creates the missing project folder above source. Its return value is ignored,
             // so a folder that could not be made shows up as a FileNotFoundException from the
             // stream below, which the IOException handler reports.
             file.mkdirs();
             new File(loc.getText()+File.separator+prj.getText()+File.separator + "classes").mkdirs();
             FileOutputStream fout = new FileOutputStream(file.toString()+File.separator + "Main.java");
             // The generated class has an empty constructor and an empty main method.
             PrintWriter pw = new PrintWriter(fout);
                 pw.println("/* Default Main Class is Automatically Created By JWriter */");
                 pw.println("public class Main");
                 pw.println("{");
                 pw.println("public Main() ");
                 pw.println("{");
                 pw.println("}"); 
                 pw.println("public static void main(String args[])");
                 pw.println("{");
                 pw.println("}"); 
                 pw.println("}");
                 // Flushes the buffered text into the stream; until then the file may still be
                 // empty.
                 pw.close();
                 System.out.println("Both Folder and Main file Created Successfully");
                 fout.close();     
                 // The tree is refreshed before PROJECT_PATH is set, so a non-IO exception thrown
                 // here leaves PROJECT_PATH at its old value.
                 NewFront.updateTree(file); 
                 NewFront.PROJECT_PATH = file.toString();  
         }
         catch(IOException e)
         {
             System.out.println(e);
             // The dialog stays open so that the name or location can be changed.
             pd = null;
             JOptionPane.showMessageDialog(this, e.getMessage(), "Project", JOptionPane.ERROR_MESSAGE);
             return;
         }
         catch(Exception e)
         {
             // The folders, Main.java and pd are kept; the exception is only printed.
             System.out.println(e);
         }
         // Also reached when the project was written but no window's tree could load it.
         super.dispose();
    }

    /**
     * Only directories can be picked; if the chooser is cancelled, the location field keeps its
     * text.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) 
    {
        JFileChooser jfc = new JFileChooser();
        jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int result = jfc.showDialog(this,"Create Project");
        if(result == JFileChooser.APPROVE_OPTION)
        {
          loc.setText(jfc.getSelectedFile().toString());
        }        
    }
    /**
     * Runs the dialog on its own, with a hidden throwaway frame as its owner; closing the dialog
     * ends the JVM.
     */
    public static void main(String args[])
    {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                Project dialog = new Project(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) 
                    {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });     
    }

    /**
     * jButton1 is Cancel, jButton2 is Done and jButton3 is Browse.
     */
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    /**
     * loc holds the parent folder and prj holds the project folder name; both are joined into the
     * paths used on Done.
     */
    private javax.swing.JTextField loc;
    private javax.swing.JTextField prj;
    private javax.swing.JComboBox type;
}
