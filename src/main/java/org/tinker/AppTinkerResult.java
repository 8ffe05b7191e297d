package org.tinker;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;

/**
 * The service that receives Tinker's patch result (Tinker's default handling: on success the raw patch is
 * deleted and the process restarts to load it).
 */
public class AppTinkerResult extends DefaultTinkerResultService {
}
