package unnamed;

/**
 * What ObjectRepository reads, each with its query (one parameter: the key).
 */
public enum ObjectTypes {
    CLIENT("SELECT id, cui, cod_client, company_name, legal_person FROM client WHERE id = ?"),
    /** key: a CUI as NumberParser.normalize gives it */
    CLIENT_BY_CUI("SELECT id, cui, cod_client, company_name, legal_person FROM client WHERE legal_person AND REPLACE(REPLACE(UPPER(cui), 'RO', ''), ' ', '') = ?"),
    PRODUCT("SELECT id, name FROM product WHERE id = ?"),
    STOCK("SELECT name, article_type_id, unit_id FROM stock WHERE id = ?"),
    /** the product's stock id, 0 when it has none */
    STOCK_ID_BY_PRODUCT("SELECT COALESCE(stock_id, 0) FROM product WHERE id = ?"),
    ARTICLE_TYPE("SELECT name, debit_account, stock_type FROM article_type WHERE id = ?"),
    ARTICLE_TYPE_ID_BY_PRODUCT("SELECT article_type_id FROM product WHERE id = ?"),
    UNIT("SELECT name FROM unit WHERE id = ?"),
    /** a code that is not set comes as an empty text */
    ACCOUNTING_ACCOUNT("SELECT id, name, COALESCE(goods_account, ''), COALESCE(raw_materials_account, ''), grupa FROM accounting_account WHERE id = ?");

    final String sql;

    ObjectTypes(String sql) {
        this.sql = sql;
    }
}
