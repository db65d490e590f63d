/*
 * Keys for user-facing messages: machine prompts, GUI buttons, panel labels, list column headings
 * and payment-terminal messages. Callers such as the card read handler pass them to
 * CashMachine.messageText to get the text to show.
 */
package unnamed;

public enum DisplayMessage {
	tranzactieInLucru, introduBancnota, scanCardFirst, bancnotaIntrodusa, bancnotaReturnata, casetaOut,
    cardNegasit, contAlimentatText, INPUT_BANKNOTE_TEXT, ownerText, operatingInstructions1, incarcaAcum, VALUTA, codCard,
    /*
     * Mesaje GUI centralizate
     */
    RENUNTA_BTN, DEPUNE_BTN, DEPUNE_LOGOUT_BTN, LOGOUT_BTN, CARD_BTN, RAPORT_CUMULAT_BTN, RAPORT_CHELTUIELI_BTN, ISTORIC_INCARCARI_BTN, PAROLA_ACCES_BTN,
    CREDIT_PANEL_BORDER, CREDIT_PANEL_IMPOZIT_LABEL, CREDIT_PANEL_IMPOZIT_VALUE, CREDIT_PANEL_CREDIT_LABEL, CREDIT_PANEL_CREDIT_VALUE, 
    CREDIT_PANEL_SOLD_LABEL, CREDIT_PANEL_SOLD_VALUE,
    INFO_PANEL_BORDER, INFO_PANEL_ID_LABEL, INFO_PANEL_ID_VALUE, INFO_PANEL_NAME_LABEL, INFO_PANEL_NAME_VALUE,
    PASSWORD_CHANGED_SUCCESS, PASSWORD_NOT_IDENTICAL_PASSWORDS,
    PASSWORD_IMCOMPLETE_DATA,
    GENERAL_MESSAGE_TRY_AGAIN,
    GENERAL_MESSAGE_OK,
    RIGHT_TAB_TITLE_INCARCARE, RIGHT_TAB_TITLE_ORDER_DETAILS,
    TRANZACTION_LIST_COLUMN_1, TRANZACTION_LIST_COLUMN_2, TRANZACTION_LIST_COLUMN_3, TRANZACTION_LIST_COLUMN_4,
    ORDER_DETAILS_COLUMN_1, ORDER_DETAILS_COLUMN_2, ORDER_DETAILS_COLUMN_3, ORDER_DETAILS_COLUMN_4, ORDER_DETAILS_COLUMN_5,
    /*
     * Mesaje POS
     */
    posOperationSuccess, posOperationError, posNeconfigurat, posOperationStartedCancelWithRedButton;

    /**
     * Returns the declared identifier, e.g. RENUNTA_BTN gives "RENUNTA_BTN", so renaming a
     * constant changes the string that any caller of toString receives.
     */
    @Override
    public String toString() {
        return name();
    }
}
