/*
 * Stand-in for the anecdote archive server behind RestApi.API_BASE_URL, which is not reachable here.
 * A JDK HTTP server on a loopback port: GET <base>/yyMMdd answers that day's feed file
 * (<feed dir>/yyMMdd.xml) and 404 for a day it has none of. publish() makes a day's feed from a
 * sample feed in stubs/feeds, with the item dates set to that day.
 */
package stub.archive;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArchiveServer {

  public static final File SAMPLES = new File("stubs/feeds");

  private static final Pattern PUB_DATE = Pattern.compile("<pubDate>\\w+, \\d+ \\w+ \\d+ ");

  private final File feedDir;
  private final HttpServer server;

  public ArchiveServer(File feedDir) throws IOException {
    this.feedDir = feedDir;
    feedDir.mkdirs();
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/arc/", exchange -> {
      String day = exchange.getRequestURI().getPath().substring("/arc/".length());
      File feed = new File(feedDir, day + ".xml");
      if (!day.matches("\\d{6}") || !feed.isFile()) {
        exchange.sendResponseHeaders(404, -1);
      } else {
        byte[] body = Files.readAllBytes(feed.toPath());
        exchange.getResponseHeaders().set("Content-Type", "application/rss+xml; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(body);
        }
      }
      exchange.close();
    });
    server.start();
  }

  /** The base URL to give the app's API setting. */
  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/arc/";
  }

  /** Serves the sample feed (stubs/feeds/NAME.xml) as the feed of the given day. */
  public void publish(String sample, Date day) throws IOException {
    String feed = new String(Files.readAllBytes(new File(SAMPLES, sample + ".xml").toPath()),
                             StandardCharsets.UTF_8);
    String date = new SimpleDateFormat("EEE, dd MMM yyyy ", Locale.US).format(day);
    feed = PUB_DATE.matcher(feed).replaceAll(Matcher.quoteReplacement("<pubDate>" + date));
    String name = new SimpleDateFormat("yyMMdd", Locale.US).format(day) + ".xml";
    Files.write(new File(feedDir, name).toPath(), feed.getBytes(StandardCharsets.UTF_8));
  }

  public void stop() {
    server.stop(0);
  }
}
