/*
 * Shows a print preview in an AWT frame almost as large as the screen. A toolbar holds Print,
 * Close, a zoom choice, Next and Previous. The preview panel sits in a scroll pane below the
 * toolbar. The four buttons share one listener that dispatches on fixed action commands. Next and
 * Previous page the preview, and Print sends the preview's print properties to the table. The zoom
 * listener turns the chosen item into a percentage, rescales the preview and lays out the scroll
 * pane again. Closing the window, or pressing Close, disposes only this frame.
 */
package quick.dbtable;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * A preview frame which contains the preview of the AWT version of print
 */
class PreviewFrame extends Frame implements WindowListener {
    /**
     * The zoom level
     */
    protected int zoomLevel;

    /**
     * The page index
     */
    protected int pageIndex;

    /**
     * The zoom choice
     */
    protected Choice zoomChoice;

    /**
     * The preview panel
     */
    protected PreviewPanel preview;

    /**
     * Assigned near the end of the constructor, after the zoom listener that uses it has been
     * registered. The listener reads it only when a zoom item is chosen.
     */
    private ScrollPane scrollPane;
    private DBTable table;
    Button printButton, closeButton, nextButton, previousButton;

    /**
     * Creates a new PreviewFrame object.
     * @param preview The preview panel
     * @param table The table on which this print is performed
     * @param font the font for the controls, or null
     */
    PreviewFrame(PreviewPanel preview, DBTable table, Font font) {
        this.preview = preview;
        this.table = table;

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        // Full screen width and 30 pixels less height, so a 1920x1080 screen gives a 1920x1050
        // frame.
        screenSize.height = screenSize.height - 30;
        setSize(screenSize);
        addWindowListener(this);

        Panel buttonPanel = new Panel();
        buttonPanel.setBackground(Color.lightGray);

        ActionListener actionListener = new ActionListener() {
                                            public void actionPerformed(ActionEvent e) {
                                                // Dispatch is on action commands rather than labels,
                                                // because the labels come from table.getMessage and
                                                // can be translated.
                                                if (e.getActionCommand().equals("Next")) {
                                                    PreviewFrame.this.preview.next();
                                                } else if (e.getActionCommand().equals(
                                                                   "Previous")) {
                                                    PreviewFrame.this.preview.previous();
                                                } else if (e.getActionCommand().equals("Close")) {
                                                    dispose();
                                                } else if (e.getActionCommand().equals("Print")) {
                                                    // The print settings are the ones the preview was
                                                    // built with.
                                                    PreviewFrame.this.table.print(PreviewFrame.this.preview.getPrintProperties());
                                                }
                                            }
                                        };

        Button b;
        b = new Button(table.getMessage("Print"));
        b.setActionCommand("Print");
        b.addActionListener(actionListener);
        buttonPanel.add(printButton = b);
        b = new Button(table.getMessage("Close"));
        b.setActionCommand("Close");
        b.addActionListener(actionListener);
        buttonPanel.add(closeButton = b);
        zoomChoice = new Choice();
        zoomChoice.addItem("10 %");
        zoomChoice.addItem("25 %");
        zoomChoice.addItem("50 %");
        zoomChoice.addItem("75 %");
        zoomChoice.addItem("100 %");
        // Index 4 is "100 %". Selecting it here does not fire the item listener, so the preview's
        // scale is left as it is.
        zoomChoice.select(4);

        ItemListener il = new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    // For example, "50 %" loses its trailing "%" to give "50 ", and trim gives
                    // "50", so setScale(50) is called. Any text that is not an integer leaves the
                    // scale unchanged.
                    String s = zoomChoice.getSelectedItem();

                    if (s.endsWith("%")) {
                        s = s.substring(0, s.length() - 1);
                    }

                    s = s.trim();

                    int percent = 100;

                    try {
                        percent = Integer.parseInt(s);
                    } catch (NumberFormatException ex) {
                        return;
                    }

                    PreviewFrame.this.preview.setScale(percent);
                    // Makes the scroll pane recompute its scrollbars for the preview's new size.
                    scrollPane.doLayout();
                }
            };

        zoomChoice.addItemListener(il);
        buttonPanel.add(zoomChoice);
        b = new Button(table.getMessage("Next"));
        b.setActionCommand("Next");
        b.addActionListener(actionListener);
        buttonPanel.add(nextButton = b);
        b = new Button(table.getMessage("Previous"));
        b.setActionCommand("Previous");
        b.addActionListener(actionListener);
        buttonPanel.add(previousButton = b);
        add(buttonPanel, BorderLayout.NORTH);
        scrollPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
        scrollPane.add(preview);
        add(scrollPane, BorderLayout.CENTER);

        // With a null font the controls keep their defaults. The zoom choice has no font set on
        // it, so it takes the frame's font.
        if (font != null) {
            applyFont(font);
        }

    }

    /**
     * Apply a particular font
     * @param font the font
     */
    void applyFont(Font font) {
        setFont(font);
        printButton.setFont(font);
        closeButton.setFont(font);
        nextButton.setFont(font);
        previousButton.setFont(font);
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowClosed(WindowEvent e) {
    }

    /**
     * Disposes the frame when it is closed.
     * @param e the window event
     */
    public void windowClosing(WindowEvent e) {
        dispose();
    }

    public void windowDeactivated(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowOpened(WindowEvent e) {
    }
}
