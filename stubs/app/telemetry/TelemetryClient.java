// Stand-in for play-services TelemetryLogging client.
package app.telemetry;

import app.service.ServiceClient;

public class TelemetryClient extends ServiceClient {
}
