package layout;

/**
 * A barcode laid out for a draw.Drawer to render.
 */
public class BarcodeLayout {
}
