// Stand-in for the MoEngage analytics/push SDK's AppStatus enum (imported by the app as
// status.AppStatus), which no registry serves. A plain value type; nothing is sent anywhere.
package status;

public enum AppStatus {
    INSTALL,
    UPDATE
}
