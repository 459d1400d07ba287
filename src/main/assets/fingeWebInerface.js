// Page-side helpers of the FingerHandler interface (BelnoVexWebInterface). Each posts
// {FingerHandlerEventKey, FingerHandlerParamKey} as the app reads it. The query helpers take the
// name of a global function, which is called with the result as JSON text ("null" on an error).
(function () {
  if (!window.FingerHandler || window.BelnoVex) return;

  function post(event, params) {
    window.FingerHandler.postMessage(JSON.stringify({
      FingerHandlerEventKey: event,
      FingerHandlerParamKey: params === undefined ? "" : JSON.stringify(params)
    }));
  }

  window.BelnoVex = {
    setDevice: function () { post("setDevice"); },
    checkPush: function (msgTag, mode, lcode) { post("checkPush", { msgTag: msgTag, mode: mode, lcode: lcode }); },
    setPushEnable: function (enable) { post("setPushEnable", { enable: enable }); },
    setAdvertisePushEnable: function (enable) { post("setAdvertisePushEnable", { enable: enable }); },
    setIdentity: function (id) { post("setIdentity", { id: id }); },
    setUniqueIdentity: function (id, isAlram, msg) { post("setUniqueIdentity", { id: id, isAlram: isAlram, msg: msg }); },
    removeIdentity: function () { post("removeIdentity"); },
    initTag: function (tags) { post("initTag", { tags: tags }); },
    addTag: function (tags) { post("addTag", { tags: tags }); },
    removeTag: function (tags) { post("removeTag", { tags: tags }); },
    getPushList: function (fnc) { post("getPushList", { fnc: fnc }); },
    getDeviceTag: function (fnc) { post("getDeviceTag", { fnc: fnc }); },
    getAllTag: function (fnc) { post("getAllTag", { fnc: fnc }); },
    getDeviceInfo: function (fnc) { post("getDeviceInfo", { fnc: fnc }); },
    getAppReport: function (fnc) { post("getAppReport", { fnc: fnc }); },
    showInAppPush: function (fnc) { post("showInAppPush", { fnc: fnc }); },
    showInAppPushDeft: function (fnc) { post("showInAppPushDeft", { fnc: fnc }); },
    showInAppPushTarget: function (fnc) { post("showInAppPushTarget", { fnc: fnc }); },
    sendUserSegment: function (data) { post("sendUserSegment", { data: JSON.stringify(data) }); }
  };
})();
