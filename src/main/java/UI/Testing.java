/*
 * Calls run() directly on an unstarted Thread, so "Run Invoked" prints on the calling thread.
 */
package UI;

public class Testing implements Runnable
{
    Thread t = null;
    public Testing()
    {
        t = new Thread(this);
        System.out.println("Trying to run");
        t.run();
    }
    public void run()
    {
         System.out.println("Run Invoked");
    }
    public static void main(String args[])
    {
         System.out.println("Calling Testing ");
        new Testing();
    }
}
