package ro.deversoft.drivers.datecs.gen3.noarch.commands.response.informationToHost;

import unnamed.EcrResponse;

/**
 * Stand-in for the printer driver's reply to the date reading.
 */
public class ReadingDateResponse extends EcrResponse {
    public final String date;

    public ReadingDateResponse(String[] fields) {
        this.date = fields[1];
    }
}
