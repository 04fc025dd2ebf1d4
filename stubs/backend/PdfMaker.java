// Stand-in for the app's REST backend (not the real service): merges uploaded invoice photos into one PDF.
package backend;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Writes a plain PDF 1.4 with one page per image: each JPEG is embedded as it is (DCTDecode) and
 * drawn over its page, 595 points wide (A4 width) with the image's proportions.
 */
public class PdfMaker {

    private static final int PAGE_WIDTH = 595;

    /** A PDF of the given JPEG files, one page each. */
    public static byte[] fromJpegs(List<byte[]> jpegs) {
        List<byte[]> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < jpegs.size(); i++) {
            byte[] jpeg = jpegs.get(i);
            int[] size = jpegSize(jpeg);
            int width = size[0];
            int height = size[1];
            String colorSpace = size[2] == 1 ? "/DeviceGray" : size[2] == 4 ? "/DeviceCMYK" : "/DeviceRGB";
            long pageHeight = Math.max(1, Math.round((double) height * PAGE_WIDTH / width));
            int pageObj = 3 + i * 3;
            kids.append(pageObj).append(" 0 R ");
            objects.add(ascii("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + PAGE_WIDTH + " " + pageHeight + "]"
                    + " /Resources << /XObject << /Im0 " + (pageObj + 2) + " 0 R >> >> /Contents " + (pageObj + 1) + " 0 R >>"));
            byte[] content = ascii("q " + PAGE_WIDTH + " 0 0 " + pageHeight + " 0 0 cm /Im0 Do Q");
            objects.add(stream("<< /Length " + content.length + " >>", content));
            objects.add(stream("<< /Type /XObject /Subtype /Image /Width " + width + " /Height " + height
                    + " /ColorSpace " + colorSpace + " /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.length + " >>", jpeg));
        }
        objects.add(0, ascii("<< /Type /Catalog /Pages 2 0 R >>"));
        objects.add(1, ascii("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + jpegs.size() + " >>"));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, ascii("%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n"));
        long[] offsets = new long[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = out.size();
            write(out, ascii((i + 1) + " 0 obj\n"));
            write(out, objects.get(i));
            write(out, ascii("\nendobj\n"));
        }
        long xref = out.size();
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (long offset : offsets) tail.append(String.format("%010d 00000 n \n", offset));
        tail.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, ascii(tail.toString()));
        return out.toByteArray();
    }

    /** The file as a JPEG: JPEGs stay as they are, other images (PNG, GIF, BMP) are re-encoded. */
    public static byte[] toJpeg(byte[] data) throws IOException {
        if ("jpg".equals(Store.imageKind(data))) return data;
        BufferedImage source = ImageIO.read(new ByteArrayInputStream(data));
        if (source == null) throw new Router.HttpError(400, "The file is not an image.");
        BufferedImage rgb = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = rgb.createGraphics();
        g.drawImage(source, 0, 0, java.awt.Color.WHITE, null);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(rgb, "jpg", out);
        return out.toByteArray();
    }

    /** {width, height, components} from the JPEG's start-of-frame marker. */
    static int[] jpegSize(byte[] jpeg) {
        int i = 2;
        while (i + 9 < jpeg.length) {
            if ((jpeg[i] & 0xFF) != 0xFF) {
                i++;
                continue;
            }
            int marker = jpeg[i + 1] & 0xFF;
            int length = ((jpeg[i + 2] & 0xFF) << 8) | (jpeg[i + 3] & 0xFF);
            boolean startOfFrame = marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC;
            if (startOfFrame) {
                int height = ((jpeg[i + 5] & 0xFF) << 8) | (jpeg[i + 6] & 0xFF);
                int width = ((jpeg[i + 7] & 0xFF) << 8) | (jpeg[i + 8] & 0xFF);
                return new int[]{width, height, jpeg[i + 9] & 0xFF};
            }
            i += 2 + length;
        }
        throw new Router.HttpError(400, "The JPEG file has no frame header.");
    }

    private static byte[] stream(String dictionary, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, ascii(dictionary + "\nstream\n"));
        write(out, data);
        write(out, ascii("\nendstream"));
        return out.toByteArray();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void write(ByteArrayOutputStream out, byte[] data) {
        out.write(data, 0, data.length);
    }
}
