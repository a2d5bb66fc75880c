package stubs;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URI;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The stub server's image service (part of the backend stand-in): /utility/ImageShow?U=<image>
 * serves the server's image at U from stubs/data/img, scaled to W x H, or to the size its name
 * asks for ("news_64x64.png" is news.png at 64 x 64); ShowOrg=1, or W and H of 0, keep its size.
 * The server's videos are served as they are, at /video/<name>.
 */
final class Images {

	private static final Pattern SIZED = Pattern.compile("(.*)_(\\d+)x(\\d+)(\\.\\w+)");

	static byte[] show(Map<String, String> q) throws Exception {
		String path = new URI(q.get("U")).getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		int width = q.containsKey("W") ? Integer.parseInt(q.get("W")) : 0;
		int height = q.containsKey("H") ? Integer.parseInt(q.get("H")) : 0;
		Matcher sized = SIZED.matcher(name);
		if (sized.matches()) {
			name = sized.group(1) + sized.group(4);
			if (width == 0 && height == 0) {
				width = Integer.parseInt(sized.group(2));
				height = Integer.parseInt(sized.group(3));
			}
		}
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(file("/img/" + name)));
		if (image == null) {
			throw new FileNotFoundException("No image " + q.get("U"));
		}
		if (!"1".equals(q.get("ShowOrg")) && width > 0 && height > 0) {
			BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
			scaled.getGraphics().drawImage(image.getScaledInstance(width, height, Image.SCALE_SMOOTH), 0, 0, null);
			image = scaled;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/**
	 * The server's file at path (/img/..., /video/...), from stubs/data
	 */
	static byte[] file(String path) throws Exception {
		InputStream in = Images.class.getResourceAsStream(path);
		if (in == null) {
			throw new FileNotFoundException("No file " + path);
		}
		return StubServer.readAll(in);
	}
}
