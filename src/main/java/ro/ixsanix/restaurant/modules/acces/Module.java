/*
 * Registers the access front-office panel as this module and, when configured, fills that panel's
 * static hardware-reader flag and location list from command-line arguments.
 */
package ro.ixsanix.restaurant.modules.acces;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.modules.acces.gui.AccesFOPanel;
import ro.deversoft.utils.noarch.Validators;

import unnamed.Environment;
import unnamed.Location;
import unnamed.ModuleDescriptor;
import unnamed.ModuleInterface;
import unnamed.NumberFormatter;
import unnamed.NumberParser;

public class Module implements ModuleInterface {

	public Module() {
	}
	
	/**
	 * Returns a single descriptor that names the panel class by its full name, so moving or
	 * renaming that class requires updating this string.
	 */
	@Override
	public final Collection getModules() {
		Vector v = new Vector();
		v.add(new ModuleDescriptor("ro.ixsanix.restaurant.modules.acces.gui.AccesFOPanel", "Acces"));
		return v;
	}

	@Override
	public final void configure(String[] args, Hashtable services) {
		Environment.getInstance().logic = RestLogic.getLogic();
		
		String l = NumberFormatter.getArgument("-acceslocations", args, "");
		
		String reader = NumberFormatter.getArgument("-hardwarereader", args, "false");
		// hardwareReader is changed only when the value passes the boolean check; otherwise it
		// keeps its previous value.
		if (Validators.correctBoolean(reader)) {
			AccesFOPanel.hardwareReader = Boolean.parseBoolean(reader);
		}
		
		if (Validators.correctString(l)) {
			// Each comma-separated id, for example "3,7", is looked up and added in list order.
			Vector<String> ids = (Vector<String>) NumberParser.split(l, ',');
			for (String id : ids) {
				Location location = RestLogic.getLogic().findLocation(id);
				AccesFOPanel.locations.add(location);
			}
		} else {
			// no explicit locations given: use all locations of type 1
			Collection locations = RestLogic.getLogic().findLocations(1);
			AccesFOPanel.locations.addAll(locations);
		}
	}
}
