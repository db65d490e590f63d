import java.io.File;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import unnamed.CallQueryNumberSaxHandler;

/**
 * Prints the number of each callquery element of the XML file given on the command line.
 */
public class CallQueryNumbers {
    public static void main(String[] args) throws Exception {
        Vector numbers = new Vector();
        SAXParserFactory.newInstance().newSAXParser().parse(new File(args[0]), new CallQueryNumberSaxHandler(numbers));
        System.out.println(numbers.size() + " numere");
        for (Object number : numbers) {
            System.out.println(number);
        }
    }
}
