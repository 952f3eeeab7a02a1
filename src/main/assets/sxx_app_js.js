/* Injected by WebActivity once a page has loaded: the page's calls into the app bridge SxxApp. */
window.sxxApp = {
    scan: function (callbackUrl, isJump, isJumpLogin) { SxxApp.getScanCode(callbackUrl, isJump || '', isJumpLogin || ''); },
    close: function () { SxxApp.closeJyfz(); },
    token: function () { return SxxApp.getHeaderToken(); },
    openPdf: function (url) { SxxApp.getPDFUrl(url); }
};
document.dispatchEvent(new Event('sxxAppReady'));
