// Stand-in for play-services-appset's id provider; fallback is the second client to ask.
package app.ids;

import app.appset.AppSetClient;

public class AppSetIdProvider {
    public Object fallback = new AppSetClient();
}
