/*
 * Gathers the number attribute of each callquery element reported by a SAX parser into the
 * caller's Vector, appending in the order elements start.
 */
package unnamed;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class CallQueryNumberSaxHandler extends DefaultHandler{
    private Vector results;

    public CallQueryNumberSaxHandler(Vector results){
        this.results = results;
    }
    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
     */
    @Override
    public final void startElement(String namespaceURI, String sName, String qName, Attributes atts){
        // Matching uses the qualified name without regard to case.
        if (qName.equalsIgnoreCase("callquery")){
            // SAX gives null for an absent attribute, and that null is still appended.
            String phoneNumber = atts.getValue("number");
            results.add(phoneNumber);
        }
    }

    /**
     * Element ends are ignored, and nothing here clears the Vector, so reusing one across parses
     * accumulates numbers.
     */
    @Override
    public final void endElement(String namespaceURI, String sName, String qName){
    }

}
