/*
 * A yes-or-no test on one client, through its single accept method.
 */
package unnamed;

import ro.ixsanix.utils.Client;

interface ClientPredicate {
    boolean accept(Client client);
}
