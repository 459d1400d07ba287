// Stand-in for Play services' GoogleApi.Settings under an invented name (no artifact has it).
package api;

import android.os.Looper;

import mapping.Mapper;

public final class ApiSettings {
    public final Mapper mapper;
    public final Looper looper;

    public ApiSettings(Mapper mapper, Looper looper) {
        this.mapper = mapper;
        this.looper = looper;
    }
}
