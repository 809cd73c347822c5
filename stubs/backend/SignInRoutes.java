/*
 * Sign-in endpoints of the backend stand-in (see BackendServer): the walkthrough's intro images
 * (placeholders, data/intro_N.png) and the Google and Facebook registrations, which find the user by
 * the social id or the e-mail, or create one, and log it in with fresh tokens as OTP verification does.
 */
package backend;

import static backend.BackendServer.map;
import static backend.BackendServer.msg;
import static backend.BackendServer.str;

import backend.BackendServer.Reply;
import backend.BackendServer.Req;

import java.util.Map;

final class SignInRoutes {
    private SignInRoutes() {}

    static void register(BackendServer s) {
        for (int i = 1; i <= 3; i++) {
            String name = "intro_" + i + ".png";
            s.route("GET /static/" + name, r -> Reply.raw("image/png", BackendServer.file(name)));
        }
        s.route("POST /v1/user/registerGoogle", r -> social(s, r, "googleuserid"));
        s.route("POST /v1/user/registerfacebook", r -> social(s, r, "facebookuserid"));
    }

    /** Logs in the user with this social id (or else this e-mail), creating it first if there is none. */
    private static Reply social(BackendServer s, Req r, String idKey) {
        Map<String, Object> body = r.json() instanceof Map<?, ?> m ? map(m) : Map.of();
        String id = str(body.get(idKey)).trim(), email = str(body.get("email")).trim();
        if (id.isEmpty() && email.isEmpty()) return Reply.ok(msg(400, "An account id or e-mail is required"));
        s.keep(r);
        Map<String, Object> user = null;
        for (Map<String, Object> u : s.users.values()) {
            if (!id.isEmpty() && id.equals(u.get(idKey))) { user = u; break; }
            if (user == null && !email.isEmpty() && email.equalsIgnoreCase(str(u.get("email")))) user = u;
        }
        boolean isNew = user == null;
        if (isNew) {
            user = s.store(s.newUser("", str(body.get("registrationcountry"))));
            for (String k : new String[] {"first_name", "last_name", "email", "dob", "gender"})
                if (body.get(k) != null) user.put(k, str(body.get(k)).trim());
            user.put("registrationplatform", str(body.get("registrationplatform")));
        }
        if (!id.isEmpty()) user.put(idKey, id);
        if (str(user.get("email")).isEmpty()) user.put("email", email);
        user.put("lastlogin", BackendServer.now());
        return Reply.ok(BackendServer.login(isNew ? 1 : 0, "Login successful", user, s.newSession(user)));
    }
}
