package u;

/** Image info; a gives its tag bundle. */
public interface y_2 {

    TagBundle a();
}
