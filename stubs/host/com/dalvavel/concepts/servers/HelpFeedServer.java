// Stands in for the help site's news feed (https://help.example/ GET en/feed-dtm) and its story images.
package com.dalvavel.concepts.servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

/**
 * Holds the feed's stories in memory, newest added last. GET LANG/feed-dtm answers them in the shape
 * rest/Stories parses ({"results":[{"storySubject","storyLink","storyImage","storyTagline"}]});
 * GET images/N.png serves story N's banner (a small PNG made in memory).
 */
public final class HelpFeedServer {
  private final List<String[]> stories = new ArrayList<>();
  private final HttpServer server;
  private final byte[] banner;
  /** The paths asked for, in order. */
  public final List<String> requests = new ArrayList<>();

  public HelpFeedServer() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", this::handle);
    BufferedImage image = new BufferedImage(32, 16, BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < 32; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, Color.ORANGE.getRGB());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "png", out);
    banner = out.toByteArray();
  }

  /** Starts a server holding one story per subject (the launcher's). */
  public static HelpFeedServer start(String... subjects) throws IOException {
    HelpFeedServer s = new HelpFeedServer();
    for (String subject : subjects) s.add(subject, "", "https://app-website.example/stories/" + s.stories.size());
    return s.start();
  }

  public HelpFeedServer start() {
    server.start();
    return this;
  }

  public void stop() {
    server.stop(0);
  }

  /** The feed's base URL (concepts.help.url). */
  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public synchronized void add(String subject, String tagline, String link) {
    stories.add(new String[] {subject, tagline, link});
  }

  private synchronized void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    requests.add(ex.getRequestURI().toString());
    if (path.matches("/images/\\d+\\.png") && Integer.parseInt(path.replaceAll("\\D", "")) < stories.size()) {
      PexelsServer.send(ex, 200, "image/png", banner);
    } else if (path.matches("/[a-z]{2}/feed-dtm")) {
      StringBuilder json = new StringBuilder("{\"results\":[");
      for (int i = 0; i < stories.size(); i++) {
        String[] s = stories.get(i);
        json.append(i == 0 ? "" : ",")
            .append("{\"storySubject\":").append(PexelsServer.str(s[0]))
            .append(",\"storyLink\":").append(PexelsServer.str(s[2]))
            .append(",\"storyImage\":").append(PexelsServer.str(url() + "images/" + i + ".png"))
            .append(",\"storyTagline\":").append(PexelsServer.str(s[1])).append('}');
      }
      json.append("]}");
      PexelsServer.send(ex, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    } else {
      PexelsServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }
  }
}
