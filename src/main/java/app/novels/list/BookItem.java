package app.novels.list;

/**
 * One row of user_data, built from its columns in the order of
 * NovelDatabaseHelper.insertUserData.
 */
public class BookItem {
    public String name;
    /** The writer. */
    public String description;
    /** The cover image's address. */
    public String icon;
    /** The novel's id, used in its preference files and its file name. */
    public String id;
    public String size;
    /** The header colour of the novel's screens, as #RRGGBB. */
    public String color;
    public String category;
    public String categoryUrdu;
    public String nameUrdu;
    public String descriptionUrdu;

    /**
     * Parameter names do not match the fields; values are taken by position, so callers must pass
     * the columns in insertUserData order.
     */
    public BookItem(String name, String address, String link, String downloadlink, String downloadsize,
                    String filenumber, String cat, String prem, String nameur, String addressur) {
        this.name = name;
        this.description = address;
        this.icon = link;
        this.id = downloadlink;
        this.size = downloadsize;
        this.color = filenumber;
        this.category = cat;
        this.categoryUrdu = prem;
        this.nameUrdu = nameur;
        this.descriptionUrdu = addressur;
    }
}
