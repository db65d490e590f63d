/*
 * Checks that CallQueryNumberHandler and CallQueryNumberSaxHandler, run by a SAX parser, collect
 * the number attribute of callquery elements.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.helpers.DefaultHandler;

public class CallQueryHandlersTest {

    private static void parse(String xml, DefaultHandler handler) throws Exception {
        SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), handler);
    }

    @Test
    public void bothHandlersCollectNumbersInOrderIgnoringCase() throws Exception {
        // Names match ignoring case, so CallQuery counts. The other element is skipped, and a
        // callquery without number adds null, giving three entries in document order.
        String xml = "<calls><callquery number=\"0721\"/><other number=\"9\"/><CallQuery number=\"0744\"/><callquery/></calls>";
        Vector numbers = new Vector();
        parse(xml, new CallQueryNumberHandler(numbers));
        assertEquals(Arrays.asList("0721", "0744", null), numbers);
        Vector saxNumbers = new Vector();
        parse(xml, new CallQueryNumberSaxHandler(saxNumbers));
        // The second handler must produce the same list.
        assertEquals(numbers, saxNumbers);
    }

    @Test
    public void documentWithoutCallQueryAddsNothing() throws Exception {
        Vector numbers = new Vector();
        // A document with no callquery leaves the list empty.
        parse("<calls><call number=\"1\"/></calls>", new CallQueryNumberSaxHandler(numbers));
        assertEquals(0, numbers.size());
    }
}
