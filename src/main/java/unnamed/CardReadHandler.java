/*
 * Handles a card read for the cash machine. A read is refused while a transaction is in progress.
 * Otherwise the card is looked up in the database, its balance in every listed currency is
 * gathered, and the account goes to the machine, its listeners and the display. Database work ends
 * in commit when no SQLException occurs, and in rollback then close when one does. release runs in
 * every case.
 */
package unnamed;

import java.sql.SQLException;

import ro.deversoft.utils.noarch.Logger;

final class CardReadHandler implements CardReadCallback {

    private CashMachine       machine = null;

    CardReadHandler(final CashMachine machine) {
        this.machine = machine;
    }

    @Override
    public final void onCardRead(final Object cardNumberObject) {
        final String cardNumber = (String) cardNumberObject;
        Logger.logDebugVerbose(CashMachine.class.getName(), "Citit card : " + cardNumber);
        // While busy is set, listeners get a transaction-in-progress message and the read returns
        // before any database work.
        if (machine.busy.get()) {
            machine.notifyObjectListeners(704, CashMachine.messageText(DisplayMessage.tranzactieInLucru));
            return;
        }
        try {
            Database.init();
            final CardAccount card = machine.findCard(cardNumber, "public");
            if (card != null) {
                machine.authenticated.get();
                // The previous card is cleared first, and the new one is set only after the
                // balances are filled and normalized, so the machine never holds a partly built
                // account.
                machine.setCard(null);
                machine.setSessionStart(System.currentTimeMillis());
                // Complete balances info for every currency
                for (String currency : CurrencyCodes.codes) {
                    // One extra lookup per currency code; a currency with no matching row leaves
                    // that balance as the first lookup returned it.
                    final CardAccount withBalance = machine.findCard(cardNumber, currency);
                    if (withBalance != null)
                        card.setBalance(currency, withBalance.getBalance(currency).doubleValue());
                }
                card.cardNumber = cardNumber;
                CashMachine.normalizeCard(card);
                machine.setCard(card);
                Logger.logDebug(machine, "S-a autentificat : " + card.owner + " CAS " + card.casName + " card " + cardNumber + " sold "
                        + card.getBalance("public"));
                machine.notifyObjectListeners(702, card);
                machine.showMessage(CashMachine.messageText(DisplayMessage.introduBancnota));
            } else {
                Logger.logWarning(machine, "Card not found in DB : " + cardNumber);
                machine.showMessage(CashMachine.messageText(DisplayMessage.cardNegasit));
            }
            machine.database.commit();
        } catch (SQLException e) {
            e.printStackTrace();
            try {
                machine.database.rollback();
            } catch (SQLException e1) {
                e1.printStackTrace();
            }
            machine.database.close();
        } finally {
            // Reached after commit as well as after rollback and close.
            machine.database.release();
        }
    }

}
