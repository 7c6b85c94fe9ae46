/*
 * Stand-in for the app's backend server, which is not in the project. It serves, on 127.0.0.1 only,
 * what a data folder holds, and keeps what it is sent there:
 *   gRPC com.app.config.ConfigService     getAll: configs/*.json (one server config each, by file name)
 *                                         getVersion: versions.json "config" {version, notes, image}
 *   gRPC com.app.appText.TextService      getAll: texts.json {label: text}; getVersion: versions.json "texts"
 *   gRPC com.app.appConfig.AppConfigService getAll: app-config.json (a JSON array of {name, type, value});
 *                                         getVersion: versions.json "appConfig"
 *   gRPC com.app.notification.NotificationService saveCustomer: appends a JSON line to customers.jsonl
 *   HTTP GET /files/<name>                 files/<name> (the update APK, web pages, images)
 *   HTTP (a second port, httpPort()) the check-user URLs: POST /checkUser {"user": name} and
 *   GET /check/{name}?deviceId=..., answering from users.json {name: {connections, limit, expiration_date}}
 *   with the keys each of the app's two parsers reads (expiration_days counted from today); 404 for an
 *   unknown name. "{http}" in the configs served stands for this server's address (http://127.0.0.1:port).
 * The data is plain: the app's hidden decoder hands it on unchanged. The request key is not checked.
 * gRPC is served over TLS with the key of the PKCS12 file named by the system property dt.tls.keystore
 * (default target/tls/backend.p12, password "backend"; build/tls.sh makes it, self-signed for 127.0.0.1).
 * Start: main(dataFolder, port), or start(dataFolder, port) / stop() from tests (port 0 picks a free one).
 */
package backend;

import app.messaging.DeviceRegistration;
import app.messaging.EmptyMessage;
import app.proto.AllTextsRequest;
import app.proto.AllTextsResponse;
import app.proto.TextRecord;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.MessageLite;
import app.proto.MessageBuilder;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import configrpc.AllConfigRequest;
import configrpc.AllConfigResponse;
import configrpc.VersionRequest;
import configrpc.VersionResponse;

import io.grpc.TlsServerCredentials;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerMethodDefinition;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ServerCalls;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;

public final class Backend {
    private final Path data;
    private final Server grpc;
    private final HttpServer http;

    private Backend(Path data, int port) throws IOException {
        this.data = data;
        grpc = OkHttpServerBuilder.forPort(new InetSocketAddress("127.0.0.1", port), tls())
                .addService(ServerServiceDefinition.builder("com.app.config.ConfigService")
                        .addMethod(unary("com.app.config.ConfigService", "getAll", AllConfigRequest.DEFAULT_INSTANCE,
                                AllConfigResponse.DEFAULT_INSTANCE, request -> configs()))
                        .addMethod(unary("com.app.config.ConfigService", "getVersion", VersionRequest.DEFAULT_INSTANCE,
                                VersionResponse.DEFAULT_INSTANCE, request -> configVersion()))
                        .build())
                .addService(ServerServiceDefinition.builder("com.app.appText.TextService")
                        .addMethod(unary("com.app.appText.TextService", "getAll", AllTextsRequest.DEFAULT_INSTANCE,
                                AllTextsResponse.DEFAULT_INSTANCE, request -> texts()))
                        .addMethod(unary("com.app.appText.TextService", "getVersion", app.proto.VersionRequest.DEFAULT_INSTANCE,
                                app.proto.VersionResponse.DEFAULT_INSTANCE, request -> version("texts")))
                        .build())
                .addService(ServerServiceDefinition.builder("com.app.appConfig.AppConfigService")
                        .addMethod(unary("com.app.appConfig.AppConfigService", "getAll", AllConfigRequest.DEFAULT_INSTANCE,
                                AllConfigResponse.DEFAULT_INSTANCE, request -> data(read("app-config.json"))))
                        .addMethod(unary("com.app.appConfig.AppConfigService", "getVersion", AllConfigRequest.DEFAULT_INSTANCE,
                                app.proto.VersionResponse.DEFAULT_INSTANCE, request -> version("appConfig")))
                        .build())
                .addService(ServerServiceDefinition.builder("com.app.notification.NotificationService")
                        .addMethod(unary("com.app.notification.NotificationService", "saveCustomer",
                                DeviceRegistration.getDefaultInstance(), EmptyMessage.getDefaultInstance(),
                                request -> saveCustomer((DeviceRegistration) request)))
                        .build())
                .build().start();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        route("/files/", this::file);
        route("/checkUser", this::checkUser);
        route("/check/", this::check);
        http.start();
    }

    /** The server's TLS credentials, from the key store that dt.tls.keystore names. */
    private static TlsServerCredentials tls() throws IOException {
        char[] password = "backend".toCharArray();
        try (FileInputStream in = new FileInputStream(System.getProperty("dt.tls.keystore", "target/tls/backend.p12"))) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            return (TlsServerCredentials) TlsServerCredentials.newBuilder().keyManager(keys.getKeyManagers()).build();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public static Backend start(File dataFolder, int port) throws IOException {
        return new Backend(dataFolder.toPath(), port);
    }

    public int port() {
        return grpc.getPort();
    }

    /** The HTTP port (picked free at start). */
    public int httpPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        grpc.shutdownNow();
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        Backend backend = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Backend stand-in serving " + args[0] + " on 127.0.0.1:" + backend.port()
                + ", HTTP on 127.0.0.1:" + backend.httpPort());
        backend.grpc.awaitTermination();
    }

    private interface Handler {
        MessageLite answer(Object request) throws IOException;
    }

    private static ServerMethodDefinition unary(String service, String method, MessageLite request, MessageLite response,
                                                Handler handler) {
        MethodDescriptor descriptor = MethodDescriptor.newBuilder(ProtoLiteUtils.marshaller(request), ProtoLiteUtils.marshaller(response))
                .setType(MethodDescriptor.MethodType.UNARY)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(service, method))
                .build();
        return ServerMethodDefinition.create(descriptor, ServerCalls.asyncUnaryCall((message, observer) -> {
            try {
                observer.onNext(handler.answer(message));
                observer.onCompleted();
            } catch (IOException | RuntimeException e) {
                observer.onError(Status.INTERNAL.withDescription(e.toString()).asRuntimeException());
            }
        }));
    }

    // Every server config file's text, in file-name order, as a JSON array of strings.
    private MessageLite configs() throws IOException {
        JsonArray list = new JsonArray();
        try (Stream<Path> files = Files.list(data.resolve("configs"))) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                list.add(Files.readString(file, StandardCharsets.UTF_8).replace("{http}", "http://127.0.0.1:" + httpPort()));
            }
        }
        return data(list.toString());
    }

    private static MessageLite data(String json) {
        MessageBuilder builder = AllConfigResponse.newBuilder();
        builder.copyOnWriteMessage();
        AllConfigResponse.setData((AllConfigResponse) builder.message, json);
        return builder.build();
    }

    private MessageLite configVersion() throws IOException {
        JsonObject config = versions().getAsJsonObject("config");
        MessageBuilder builder = VersionResponse.newBuilder();
        builder.copyOnWriteMessage();
        VersionResponse.setVersion((VersionResponse) builder.message, config.get("version").getAsLong());
        VersionResponse.setNotes((VersionResponse) builder.message, config.get("notes").getAsString());
        VersionResponse.setImage((VersionResponse) builder.message, config.get("image").getAsString());
        return builder.build();
    }

    private MessageLite version(String name) throws IOException {
        MessageBuilder builder = app.proto.VersionResponse.newBuilder();
        builder.copyOnWriteMessage();
        app.proto.VersionResponse.setVersion((app.proto.VersionResponse) builder.message, versions().get(name).getAsLong());
        return builder.build();
    }

    private MessageLite texts() throws IOException {
        MessageBuilder response = AllTextsResponse.newBuilder();
        response.copyOnWriteMessage();
        for (Map.Entry<String, JsonElement> text : JsonParser.parseString(read("texts.json")).getAsJsonObject().entrySet()) {
            MessageBuilder record = TextRecord.newBuilder();
            record.copyOnWriteMessage();
            TextRecord.setLabel((TextRecord) record.message, text.getKey());
            TextRecord.setText((TextRecord) record.message, text.getValue().getAsString());
            AllTextsResponse.addTexts((AllTextsResponse) response.message, (TextRecord) record.build());
        }
        return response.build();
    }

    private synchronized MessageLite saveCustomer(DeviceRegistration registration) throws IOException {
        JsonObject line = new JsonObject();
        line.addProperty("userId", registration.getUserId());
        line.addProperty("token", registration.getToken());
        line.addProperty("platform", registration.getPlatform());
        line.addProperty("device", registration.getDevice());
        Files.writeString(data.resolve("customers.jsonl"), line + "\n", StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return EmptyMessage.getDefaultInstance();
    }

    // A file of the data folder's files/, or 404.
    private void file(HttpExchange exchange) throws IOException {
        Path file = data.resolve("files").resolve(exchange.getRequestURI().getPath().substring("/files/".length()));
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, Files.size(file));
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file, out);
            }
        }
    }

    private interface Route {
        void answer(HttpExchange exchange) throws IOException;
    }

    private void route(String path, Route route) {
        http.createContext(path, exchange -> {
            try {
                route.answer(exchange);
            } catch (IOException | RuntimeException e) {
                send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }

    // POST {"user": name}: the account with the keys of the app's UserInfoProvider.
    private void checkUser(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        account(exchange, JsonParser.parseString(body).getAsJsonObject().get("user").getAsString(),
                "count_connection", "limiter_user");
    }

    // GET /check/{name}?deviceId=...: the account with the keys of the app's DeviceCheckProvider.
    private void check(HttpExchange exchange) throws IOException {
        account(exchange, exchange.getRequestURI().getPath().substring("/check/".length()),
                "count_connections", "limit_connections");
    }

    private void account(HttpExchange exchange, String name, String countKey, String limitKey) throws IOException {
        JsonObject user = new Gson().fromJson(read("users.json"), JsonObject.class).getAsJsonObject(name);
        if (user == null) {
            send(exchange, 404, "application/json", "{\"error\":\"unknown user\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String date = user.get("expiration_date").getAsString();
        JsonObject answer = new JsonObject();
        answer.addProperty("username", name);
        answer.add(countKey, user.get("connections"));
        answer.add(limitKey, user.get("limit"));
        answer.addProperty("expiration_date", date);
        answer.addProperty("expiration_days", ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(date)));
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject versions() throws IOException {
        return new Gson().fromJson(read("versions.json"), JsonObject.class);
    }

    private String read(String name) throws IOException {
        return Files.readString(data.resolve(name), StandardCharsets.UTF_8);
    }
}
