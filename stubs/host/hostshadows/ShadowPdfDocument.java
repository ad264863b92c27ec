package hostshadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the host's PDF writer, which Robolectric lacks (startPage fails there with
 * "document is closed!"). Each page gets a canvas that records what is drawn on it (bitmaps, and
 * texts with their paint's size, colour, bold and underline); writeTo replays the pages into a
 * real PDF through Apache PDFBox.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    @RealObject
    private PdfDocument document;
    private final List<PdfDocument.PageInfo> pageInfos = new ArrayList<>();
    private final List<RecordingCanvas> canvases = new ArrayList<>();

    /** A drawing, replayed on a PDF page of the given height (PDF's y axis points up). */
    interface Drawing {
        void draw(PDDocument pdf, PDPageContentStream content, float pageHeight) throws IOException;
    }

    @Implementation
    protected long nativeCreateDocument() {
        // A fixed handle stands in for the native document that the platform's method creates.
        return 1;
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        // Unlike the platform, this never checks that the document is still open or that the
        // previous page was finished; each call just appends a page.
        RecordingCanvas canvas = new RecordingCanvas();
        this.pageInfos.add(pageInfo);
        this.canvases.add(canvas);
        PdfDocument.Page page = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
        ReflectionHelpers.setField(this.document, "mCurrentPage", page);
        return page;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        try (PDDocument pdf = new PDDocument()) {
            for (int i = 0; i < this.pageInfos.size(); i++) {
                PdfDocument.PageInfo info = this.pageInfos.get(i);
                PDPage page = new PDPage(new PDRectangle(info.getPageWidth(), info.getPageHeight()));
                pdf.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                    for (Drawing drawing : this.canvases.get(i).drawings) {
                        drawing.draw(pdf, content, info.getPageHeight());
                    }
                }
            }
            pdf.save(out);
        }
    }

    /**
     * Only these drawBitmap and drawText overloads are recorded. Other Canvas calls never reach
     * the written PDF, unlike on the platform's page canvas.
     */
    static final class RecordingCanvas extends Canvas {
        final List<Drawing> drawings = new ArrayList<>();

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, width, height, pixels, 0, width);
            this.drawings.add((pdf, content, pageHeight) ->
                    content.drawImage(LosslessFactory.createFromImage(pdf, image), left, pageHeight - top - height, width, height));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            float size = paint.getTextSize();
            Color color = new Color(paint.getColor() & 0xFFFFFF);
            boolean underline = paint.isUnderlineText();
            // Text is always Helvetica or Helvetica Bold, whatever the paint's typeface, and the
            // colour's alpha is dropped.
            PDType1Font font = new PDType1Font(paint.isFakeBoldText() ? Standard14Fonts.FontName.HELVETICA_BOLD : Standard14Fonts.FontName.HELVETICA);
            this.drawings.add((pdf, content, pageHeight) -> {
                content.beginText();
                content.setFont(font, size);
                content.setNonStrokingColor(color);
                content.newLineAtOffset(x, pageHeight - y);
                content.showText(text);
                content.endText();
                if (underline) {
                    float width = font.getStringWidth(text) / 1000 * size;
                    content.setStrokingColor(color);
                    content.moveTo(x, pageHeight - y - 2);
                    content.lineTo(x + width, pageHeight - y - 2);
                    content.stroke();
                }
            });
        }
    }
}
