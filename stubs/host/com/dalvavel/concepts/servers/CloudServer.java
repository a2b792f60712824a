// Stands in for the cloud server of the Core engine (https://sync-service.example/: email accounts, sessions, profile; the objects market's packs).
package com.dalvavel.concepts.servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps email accounts in memory. Every request is a POST to account/OP with a form body; a signed-in
 * request names its session in "Authorization: Bearer SESSION". Answers are form-encoded: 200 with the
 * session (sign up, sign in) and the account's fields, or an error status with error=CODE (the Core
 * engine's CloudErrorCode names) and message. Sign-up and password-reset mails are not sent: the
 * tokens they would carry are kept (confirmationToken, resetToken) and confirm takes the token.
 * The objects market's packs are kept in memory too; GET market/packs answers them as JSON:
 * {"packs":[{"id":N,"name":"..","product":"..","objects":[{"id":N,"name":".."}]}]} (product: the store
 * product that sells a paid pack, left out for a free one). POST market/packs/ID/report with reason=REASON
 * keeps a report of the pack (reports). Packs shared by link are kept too (share): see shared(...).
 */
public final class CloudServer {
  /** One account. */
  public static final class Account {
    public final String id = UUID.randomUUID().toString();
    public String email;
    public String password;
    public String name;
    public boolean confirmed;
    public boolean receiveEmailMarketing;
    public boolean betaInterest;
    public String profileImageURL;
    public String confirmationToken;
    public String resetToken;
    public final String createdDate = Instant.now().toString();
    public String lastSignInDate = createdDate;
  }

  /** Accounts by lower-case email. */
  public final Map<String, Account> accounts = new LinkedHashMap<>();
  /** Signed-in sessions: session -> account id. */
  public final Map<String, String> sessions = new HashMap<>();

  /** One pack of the objects market: its name, its objects' names and the product that sells it (null: free). */
  public static final class Pack {
    public long id;
    public String name;
    public String product;
    public final Map<Long, String> objects = new LinkedHashMap<>();
  }

  /** The market's packs, in the order they were added. */
  public final List<Pack> packs = new ArrayList<>();
  /** The packs' reports, in order: "PACK NAME: REASON". */
  public final List<String> reports = new ArrayList<>();
  private long nextObjectId = 1;
  private final HttpServer server;

  public CloudServer() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", this::handle);
  }

  public static CloudServer start() throws IOException {
    CloudServer s = new CloudServer();
    s.server.start();
    return s;
  }

  /** The base URL to hand the app (the "concepts.cloud.url" setting). */
  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  /** Puts a pack with these objects on the market; product names the store product of a paid pack (null: free). */
  public synchronized Pack addPack(String name, String product, String... objects) {
    Pack p = new Pack();
    p.id = packs.size() + 1;
    p.name = name;
    p.product = product;
    for (String o : objects) p.objects.put(nextObjectId++, o);
    packs.add(p);
    return p;
  }

  // Packs another user shares by link (the engine's subscribe element asks for them).

  /** A pack shared by link: the pack, whether only a signed-in user may accept it, who accepted it, the reports and declines. */
  public static final class Share {
    public final Pack pack = new Pack();
    public boolean requiresSignIn;
    /** The accounts (ids; "" for a user not signed in) that accepted the pack. */
    public final List<String> acceptedBy = new ArrayList<>();
    public final List<String> reports = new ArrayList<>();
    public int declined;
  }

  /** The shared packs by their link's id (concepts://share/ID). */
  public final Map<String, Share> shares = new LinkedHashMap<>();

  /** Shares a pack with these objects by the link concepts://share/ID; its pack id follows the market's. */
  public synchronized Share share(String id, String name, boolean requiresSignIn, String... objects) {
    Share s = new Share();
    s.pack.id = packs.size() + shares.size() + 1;
    s.pack.name = name;
    for (String o : objects) s.pack.objects.put(nextObjectId++, o);
    s.requiresSignIn = requiresSignIn;
    shares.put(id, s);
    return s;
  }

  /**
   * POST share/ID answers the pack's id and name and whether the request must come from a signed-in user
   * (requiresSignIn); POST share/ID/accept (refused with AccountNotSignedIn while that holds), share/ID/report
   * (reason) and share/ID/decline record the answer; an unknown link is refused with Unavailable. GET
   * shared/packs answers the packs that the request's account accepted, as market/packs does.
   */
  private void shared(String path, Map<String, String> in, String session, Map<String, String> out) throws Refused {
    String account = accountOf(session);
    String[] parts = path.split("/"); // "", "share", ID[, OP]
    Share s = parts.length > 2 ? shares.get(parts[2]) : null;
    boolean signIn = s != null && s.requiresSignIn && account.isEmpty();
    String op = parts.length > 3 ? parts[3] : "";
    if (s == null) {
      throw new Refused(404, "Unavailable", "no pack is shared by this link");
    } else if (op.isEmpty()) {
      out.put("id", String.valueOf(s.pack.id));
      out.put("name", s.pack.name);
      out.put("requiresSignIn", String.valueOf(signIn));
    } else if (op.equals("accept") && signIn) {
      throw new Refused(401, "AccountNotSignedIn", "not signed in");
    } else if (op.equals("accept")) {
      if (!s.acceptedBy.contains(account)) s.acceptedBy.add(account);
    } else if (op.equals("report")) {
      s.reports.add(in.get("reason"));
    } else if (op.equals("decline")) {
      s.declined++;
    } else {
      throw new Refused(404, "GRPCIncorrectAPIUsage", "no such share operation");
    }
  }

  /** The id of the session's account, "" for none. */
  private String accountOf(String session) {
    return session == null ? "" : sessions.getOrDefault(session, "");
  }

  /** The request's session: its "Authorization: Bearer" token, or null. */
  private static String session(HttpExchange exchange) {
    String auth = exchange.getRequestHeaders().getFirst("Authorization");
    return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
  }

  /** The packs that the session's account accepted. */
  private synchronized List<Pack> accepted(String session) {
    String account = accountOf(session);
    List<Pack> accepted = new ArrayList<>();
    for (Share s : shares.values()) if (s.acceptedBy.contains(account)) accepted.add(s.pack);
    return accepted;
  }

  public synchronized Account account(String email) {
    return accounts.get(email.toLowerCase());
  }

  /** A refused request: its HTTP status and the engine's error name. */
  private static final class Refused extends Exception {
    final int status;
    final String code;

    Refused(int status, String code, String message) {
      super(message);
      this.status = status;
      this.code = code;
    }
  }

  private void handle(HttpExchange exchange) throws IOException {
    if (exchange.getRequestMethod().equals("GET") && exchange.getRequestURI().getPath().equals("/market/packs")) {
      PexelsServer.send(exchange, 200, "application/json", market().getBytes(StandardCharsets.UTF_8));
      return;
    }
    if (exchange.getRequestMethod().equals("POST") && exchange.getRequestURI().getPath().matches("/market/packs/[0-9]+/report")) {
      report(Long.parseLong(exchange.getRequestURI().getPath().split("/")[3]), parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("reason"));
      PexelsServer.send(exchange, 200, "text/plain", new byte[0]);
      return;
    }
    if (exchange.getRequestURI().getPath().equals("/shared/packs")) {
      PexelsServer.send(exchange, 200, "application/json", packsJson(accepted(session(exchange))).getBytes(StandardCharsets.UTF_8));
      return;
    }
    Map<String, String> out = new LinkedHashMap<>();
    int status = 200;
    try {
      if (!exchange.getRequestMethod().equals("POST")) throw new Refused(405, "GRPCIncorrectAPIUsage", "POST only");
      String path = exchange.getRequestURI().getPath();
      String op = path.substring(path.lastIndexOf('/') + 1);
      Map<String, String> in = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      String session = session(exchange);
      synchronized (this) {
        if (path.startsWith("/share/")) shared(path, in, session, out); else answer(op, in, session, out);
      }
    } catch (Refused r) {
      status = r.status;
      out.clear();
      out.put("error", r.code);
      out.put("message", r.getMessage());
    }
    byte[] body = format(out).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/x-www-form-urlencoded");
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream os = exchange.getResponseBody()) {
      os.write(body);
    }
  }

  private void answer(String op, Map<String, String> in, String session, Map<String, String> out) throws Refused {
    switch (op) {
      case "signup": {
        String email = required(in, "email");
        if (accounts.containsKey(email.toLowerCase())) throw new Refused(409, "AccountAlreadyExists", "an account with this email exists");
        Account a = new Account();
        a.email = email;
        a.password = required(in, "password");
        a.name = in.get("name");
        a.confirmationToken = UUID.randomUUID().toString();
        accounts.put(email.toLowerCase(), a);
        signIn(a, out);
        return;
      }
      case "signin": {
        Account a = accounts.get(required(in, "email").toLowerCase());
        if (a == null) throw new Refused(404, "AccountDoesNotExist", "no account with this email");
        if (a.password == null || !a.password.equals(in.get("password"))) {
          throw new Refused(401, "AccountCredentialsInvalid", "wrong password");
        }
        a.lastSignInDate = Instant.now().toString();
        signIn(a, out);
        return;
      }
      case "login-method": {
        out.put("method", accounts.containsKey(required(in, "email").toLowerCase()) ? "Concepts" : "None");
        return;
      }
      case "reset-password": {
        Account a = accounts.get(required(in, "email").toLowerCase());
        if (a == null) throw new Refused(404, "AccountDoesNotExist", "no account with this email");
        a.resetToken = UUID.randomUUID().toString();
        return;
      }
      case "confirm": {
        String token = required(in, "token");
        for (Account a : accounts.values()) {
          if (token.equals(a.confirmationToken)) {
            a.confirmed = true;
            a.confirmationToken = null;
            return;
          }
        }
        throw new Refused(404, "AccountDoesNotExist", "unknown confirmation token");
      }
      default:
        break;
    }
    Account a = signedIn(session);
    switch (op) {
      case "info":
        break;
      case "signout":
        sessions.remove(session);
        return;
      case "delete":
        accounts.remove(a.email.toLowerCase());
        sessions.values().removeIf(a.id::equals);
        return;
      case "update":
        if (in.containsKey("email")) {
          String email = in.get("email");
          Account other = accounts.get(email.toLowerCase());
          if (other != null && other != a) throw new Refused(409, "AccountAlreadyExists", "an account with this email exists");
          accounts.remove(a.email.toLowerCase());
          a.email = email;
          accounts.put(email.toLowerCase(), a);
        }
        if (in.containsKey("name")) a.name = in.get("name");
        if (in.containsKey("profileImageURL")) a.profileImageURL = in.get("profileImageURL");
        if (in.containsKey("receiveEmailMarketing")) a.receiveEmailMarketing = Boolean.parseBoolean(in.get("receiveEmailMarketing"));
        if (in.containsKey("betaInterest")) a.betaInterest = Boolean.parseBoolean(in.get("betaInterest"));
        break;
      case "password":
        if (a.password != null && !a.password.equals(in.get("oldPassword"))) {
          throw new Refused(401, "AccountCredentialsInvalid", "wrong password");
        }
        a.password = required(in, "newPassword");
        break;
      case "resend-confirmation":
        if (a.confirmed) throw new Refused(409, "GRPCRequestAlreadyExists", "already confirmed");
        a.confirmationToken = UUID.randomUUID().toString();
        break;
      default:
        throw new Refused(404, "GRPCIncorrectAPIUsage", "unknown request " + op);
    }
    fields(a, out);
  }

  private synchronized void report(long pack, String reason) {
    for (Pack p : packs) {
      if (p.id == pack) reports.add(p.name + ": " + reason);
    }
  }

  private synchronized String market() {
    return packsJson(packs);
  }

  /** The packs as market/packs answers them. */
  private static String packsJson(List<Pack> packs) {
    StringBuilder json = new StringBuilder("{\"packs\":[");
    for (Pack p : packs) {
      json.append(p == packs.get(0) ? "" : ",").append("{\"id\":").append(p.id).append(",\"name\":").append(PexelsServer.str(p.name));
      if (p.product != null) json.append(",\"product\":").append(PexelsServer.str(p.product));
      json.append(",\"objects\":[");
      String comma = "";
      for (Map.Entry<Long, String> o : p.objects.entrySet()) {
        json.append(comma).append("{\"id\":").append(o.getKey()).append(",\"name\":").append(PexelsServer.str(o.getValue())).append('}');
        comma = ",";
      }
      json.append("]}");
    }
    return json.append("]}").toString();
  }

  private void signIn(Account a, Map<String, String> out) {
    String session = UUID.randomUUID().toString();
    sessions.put(session, a.id);
    out.put("session", session);
    fields(a, out);
  }

  private Account signedIn(String session) throws Refused {
    String id = session == null ? null : sessions.get(session);
    if (id != null) {
      for (Account a : accounts.values()) {
        if (a.id.equals(id)) return a;
      }
    }
    throw new Refused(401, "AccountNotSignedIn", "not signed in");
  }

  private static void fields(Account a, Map<String, String> out) {
    out.put("accountID", a.id);
    out.put("email", a.email);
    if (a.name != null) out.put("name", a.name);
    out.put("hasPassword", String.valueOf(a.password != null));
    out.put("confirmed", String.valueOf(a.confirmed));
    out.put("receiveEmailMarketing", String.valueOf(a.receiveEmailMarketing));
    out.put("betaInterest", String.valueOf(a.betaInterest));
    if (a.profileImageURL != null) out.put("profileImageURL", a.profileImageURL);
    out.put("createdDate", a.createdDate);
    out.put("lastSignInDate", a.lastSignInDate);
  }

  private static String required(Map<String, String> in, String key) throws Refused {
    String v = in.get(key);
    if (v == null || v.isEmpty()) throw new Refused(400, "GRPCIncorrectAPIUsage", key + " missing");
    return v;
  }

  /** Parses a form body. */
  static Map<String, String> parse(String body) {
    Map<String, String> m = new LinkedHashMap<>();
    for (String pair : body.split("&")) {
      if (pair.isEmpty()) continue;
      int eq = pair.indexOf('=');
      String k = eq < 0 ? pair : pair.substring(0, eq);
      String v = eq < 0 ? "" : pair.substring(eq + 1);
      m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
    }
    return m;
  }

  /** Writes a form body. */
  static String format(Map<String, String> values) {
    StringBuilder b = new StringBuilder();
    for (Map.Entry<String, String> e : values.entrySet()) {
      if (e.getValue() == null) continue;
      if (b.length() > 0) b.append('&');
      b.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
          .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
    }
    return b.toString();
  }
}
