/*
 * Paints a title card: a bevelled double frame, a bold main title and a subtitle made of two
 * strings joined by a space. The no-argument constructor uses one placeholder for all three
 * strings.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

/**
 * TitlePanel
 * This extension of the Panel class implements the application
 * title card
 */
public class TitlePanel extends Panel {

    /** Background Color **/
    private static final Color bgcolor = new Color(236, 236, 236);
    /** Texto **/
    String titulo, titulo2, titulo3;

    /**
     * Constructor
     */
    public TitlePanel() {
        titulo = "Unknown Title";
        titulo2 = "Unknown Title";
        titulo3 = "Unknown Title";
    }

    /**
     * Constructor: Construct with Titles
     * @param T1 Main title
     * @param T2 First part of the subtitle
     * @param T3 Second part of the subtitle
     */
    public TitlePanel(String T1, String T2, String T3) {
        titulo = T1;
        titulo2 = T2;
        titulo3 = T3;
    }

    /**
     * Paint TitlePanel
     * @param g Graphics Object
     */
    public void paint(Graphics g) {

        // White top and left edges over black bottom and right ones make the outer frame look
        // raised.
        g.setColor(Color.gray);
        g.fillRect(0, 0, getSize().width - 1, getSize().height - 1);
        g.setColor(Color.black);
        g.drawLine(0, getSize().height - 1, getSize().width - 1, getSize().height - 1);
        g.drawLine(getSize().width - 1, 0, getSize().width - 1, getSize().height - 1);
        g.setColor(Color.white);
        g.drawLine(0, 0, getSize().width - 1, 0);
        g.drawLine(0, 0, 0, getSize().height - 1);

        // The inner frame swaps the colours so the centre looks sunken.
        g.setColor(Color.black);
        g.drawLine(5, 5, getSize().width - 6, 5);
        g.drawLine(5, 5, 5, getSize().height - 6);
        g.setColor(Color.white);
        g.drawLine(5, getSize().height - 5, getSize().width - 5, getSize().height - 5);
        g.drawLine(getSize().width - 5, 5, getSize().width - 5, getSize().height - 5);

        g.setColor(bgcolor);
        // The fill ends at x = width - 6, just inside the white line at width - 5; a 400-pixel
        // width fills columns 6 to 394.
        g.fillRect(6, 6, getSize().width - 11, getSize().height - 11);

        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        g.setFont(new Font("SansSerif", Font.BOLD, 13));
        g.setColor(Color.black);
        g.drawString(titulo, 10, 17);

        // The subtitle is drawn one pixel lower in light gray under the dark red copy at y 30,
        // giving a one-pixel shadow.
        g.setColor(Color.lightGray);
        g.drawString(titulo2 + " " + titulo3, 10, 31);
        g.setColor(Color.red.darker());
        g.drawString(titulo2 + " " + titulo3, 10, 30);

        // Only the text is drawn with antialiasing; the hint is switched off again before
        // returning.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

    }
}
