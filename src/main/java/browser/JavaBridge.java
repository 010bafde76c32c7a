/*
 * Echoes each logged string to standard output and also sends it as a raw byte document to a
 * printer, using the default print service or, when none is set, the first service accepting an
 * auto-sensed byte-array flavor; print failures go to standard error instead of being thrown.
 */
package browser;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintServiceAttributeSet;

public class JavaBridge {
    
    public JavaBridge() {
    }
    
    public void log(String text) {
        System.out.println(text);
        // Printing runs after the console write, so the text is still shown when no printer is
        // found.
        print(text);
    }
    
    private void print(String texto){        
        // getBytes uses the platform default charset, so the printed bytes depend on that setting.
        byte[] buf = texto.getBytes();
        DocFlavor byteFlavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
        Doc bytesDoc = new SimpleDoc(buf,byteFlavor,null);
        PrintService ps = PrintServiceLookup.lookupDefaultPrintService();
        PrintServiceAttributeSet aset = new HashPrintServiceAttributeSet();
        // No default printer: fall back to the first service that accepts the flavor
        if (ps==null) {
            PrintService pservices[] = PrintServiceLookup.lookupPrintServices(byteFlavor, aset);
            if (pservices.length == 0) {
                System.err.println("Printing error: no print service available");
                return;
            }
            ps=pservices[0];
        }
        DocPrintJob job = ps.createPrintJob();
        try {
           job.print(bytesDoc, null);
        }
        catch (PrintException pe) {
          System.err.println("Printing error: " + pe);
        }
    }
    
}
