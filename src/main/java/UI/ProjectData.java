/*
 * Mutable project record; Project's Done sets only the name, location and author fields.
 */
package UI;

import java.util.Date;

public class ProjectData
{
    public String Project_Name = "";
    public String Project_Location = "";
    public String Project_Source = "";
    public String Project_Class = "";
    public String Project_Author = "";
    public Date Project_Date = null;
}
