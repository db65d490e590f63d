/*
 * Adds a company client's fiscal code, client code and name to Client's id; they are set only by
 * the constructor and have no setters, so an instance never changes.
 */
package ro.ixsanix.clienti;

import ro.ixsanix.utils.Client;

/**
 * A client that is a legal person (company).
 */
public class ClientPersJuridica extends Client {
    private String cui;
    private String codClient;
    private String companyName;

    public ClientPersJuridica(int id, String cui, String codClient, String companyName) {
        super(id);
        this.cui = cui;
        this.codClient = codClient;
        this.companyName = companyName;
    }

    public String getCui() {
        return cui;
    }

    public String getCodClient() {
        return codClient;
    }

    public String getCompanyName() {
        return companyName;
    }
}
