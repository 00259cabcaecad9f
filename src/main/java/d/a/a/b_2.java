/*
 * Holds an int array of four ids and four constants, 0 to 3, each naming a position in that array,
 * all set once in the static initializer.
 */
package d.a.a;

public final class b_2 {

    public static final int[] CircleImageView;
    public static final int CircleImageView_civ_border_color;
    public static final int CircleImageView_civ_border_overlay;
    public static final int CircleImageView_civ_border_width;
    public static final int CircleImageView_civ_circle_background_color;

    static {
        CircleImageView_civ_border_color = 0;
        CircleImageView_civ_border_overlay = 1;
        CircleImageView_civ_border_width = 2;
        CircleImageView_civ_circle_background_color = 3;
        // The index constants above select entries here, so reordering this array means changing
        // them too.
        CircleImageView = new int[]{2130903172, 2130903173, 2130903174, 2130903175};
    }
}
