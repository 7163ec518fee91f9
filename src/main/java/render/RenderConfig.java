package render;

/**
 * Settings a draw.Drawer renders a barcode with.
 */
public class RenderConfig {
}
