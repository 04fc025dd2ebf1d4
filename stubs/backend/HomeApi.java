// Stand-in for the app's REST backend (not the real service): the home screen's checklist badge.
package backend;

import com.google.gson.JsonObject;

/** The count behind the checklist tab's badge. */
public class HomeApi {

    public static void register(Router router, Store store) {
        // {"Total": n}: the signed-in user's checklists with unanswered questions.
        router.route("GET", "/serviceApi/ScpService/GetCountCheckListNotCompleted", ex -> {
            int total = 0;
            for (Store.Checklist checklist : store.checklistsOf(ex.getUser())) {
                if (!checklist.isCompleted()) total++;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("Total", total);
            ex.sendOk(reply);
        });
    }
}
