/*
 * Collects the clients already present in a Saga client sheet. XlsReader calls onRowStart, then
 * onCell for each cell, then onRowEnd for every row. onRowEnd stores each valid 4111 row in the
 * caller's code and CUI maps and raises the two highest sequence numbers seen so far. The caller
 * owns all three maps and reads them after the whole file has been read.
 */
package unnamed;

import java.util.Map;

import ro.deversoft.utils.noarch.Logger;
import ro.deversoft.utils.noarch.Validators;

final class ClientSheetReader implements XlsRowListener {
    ClientSheetReader(SagaExporter that, Map codeMap, Map cuiMap, Map sequences)
    {
    	this.codeMap = codeMap;
    	this.cuiMap = cuiMap;
    	this.sequences = sequences;
    }
    private String code;
    private String cui;
    private String analitic;
    private Map codeMap;
    private Map cuiMap;
    private Map sequences;
    

    @Override
    public void onRowStart() {

    }

    @Override
    public void onCell(int row, int column, String cellValue) {
        // Only columns 0, 2 and 4 are kept; the row index and all other columns are ignored.
        switch (column) {
            case 0: {
                code = cellValue;
                break;
            }
            case 1: {
            	break;
            }
            case 2: {
            	cui = NumberParser.normalize(cellValue);
            	break;
            }
            case 4: {
            	analitic = cellValue;
            }
        }
    }

    @Override
    public void onRowEnd() {
    	// Rows without a valid code or CUI are skipped, but the fields are still reset below.
    	if (Validators.correctString(code) && Validators.correctString(cui))
    	{
        	ClientEntry ie = new ClientEntry();
        	
        	// A row without column 4 is skipped. For example, "4111.00037" gives beginIndex 4 and
        	// an analytic sequence of 37. Without a dot the whole string is parsed.
        	if (analitic != null && analitic.startsWith("4111"))   // se incepe cu 4111
        	{
        		int beginIndex = analitic.indexOf(".");
        		String analiticNEW = analitic.substring(beginIndex + 1);
        		Logger.logDebugVerbose(this, "Analitic Original : "+analitic+" beginIndex : "+beginIndex+" analiticNEW : "+analiticNEW);
            	codeMap.put(code, ie);
            	cuiMap.put(cui, ie);
            	// A suffix that is not an integer throws NumberFormatException, which ends the
            	// read.
            	int analiticSequence = Integer.parseInt(analiticNEW);
            	if (analiticSequence > ((Integer) sequences.getOrDefault("analiticSequence", 0)).intValue()) {
            		sequences.put("analiticSequence", analiticSequence);
            	}
            	// The code must be numeric as well: "00012" counts as 12, and the largest value
            	// over all rows is kept.
            	int codeSequence = Integer.parseInt(code);
            	if (codeSequence > ((Integer) sequences.getOrDefault("codeSequence", 0)).intValue()) {
            		sequences.put("codeSequence", codeSequence);
            	}
        	}
    	}
    	// resetam indiferent.
    	code = null;
    	cui = null;
    	analitic = null;
    }

    @Override
    public void onSheetStart(String sheet) {

    }

    @Override
    public void onSheetEnd(String sheet) {

    }
 
}  // class
