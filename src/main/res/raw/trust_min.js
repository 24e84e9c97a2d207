// The page-side provider of the DApp browser (R.raw.trust_min), written from its callers:
// ZKSDWebViewClient builds trustwallet.Provider(config) and trustwallet.Web3, and sets
// trustwallet.postMessage to EthereumBridge.postMessage; the bridge answers through
// sendResponse(id, result), sendError(id, error) and setAddress(address).
(function () {
    var trustwallet = window.trustwallet = {};
    function Provider(config) {
        this.chainId = config.chainId;
        this.rpcUrl = config.rpcUrl;
        this.isDebug = config.isDebug;
        this.address = null;
        this.isTrust = true;
        this.nextId = 1;
        this.callbacks = {};
    }
    Provider.prototype.setAddress = function (address) {
        this.address = (address || "").toLowerCase();
        this.selectedAddress = this.address;
    };
    Provider.prototype.post = function (name, object) {
        var self = this, id = this.nextId++;
        return new Promise(function (resolve, reject) {
            self.callbacks[id] = { resolve: resolve, reject: reject };
            trustwallet.postMessage({ id: id, name: name, object: object });
        });
    };
    Provider.prototype.sendResponse = function (id, result) {
        var callback = this.callbacks[id];
        delete this.callbacks[id];
        if (callback) callback.resolve(result);
    };
    Provider.prototype.sendError = function (id, error) {
        var callback = this.callbacks[id];
        delete this.callbacks[id];
        if (callback) callback.reject(new Error(error));
    };
    Provider.prototype.enable = function () {
        return this.request({ method: "eth_requestAccounts" });
    };
    Provider.prototype.request = function (payload) {
        var params = payload.params || [];
        switch (payload.method) {
            case "eth_requestAccounts": return this.post("requestAccounts", {});
            case "eth_accounts": return Promise.resolve(this.address ? [this.address] : []);
            case "eth_chainId": return Promise.resolve("0x" + Number(this.chainId).toString(16));
            case "net_version": return Promise.resolve(String(this.chainId));
            case "personal_sign": return this.post("signPersonalMessage", { data: params[0] });
            case "eth_sign": return this.post("signMessage", { data: params[1] });
        }
        // everything else is a plain JSON-RPC call to the chain's node
        return fetch(this.rpcUrl, {
            method: "POST",
            headers: { "Content-Type": "application/json" },
            body: JSON.stringify({ jsonrpc: "2.0", id: this.nextId++, method: payload.method, params: params })
        }).then(function (response) { return response.json(); }).then(function (reply) {
            if (reply.error) throw new Error(reply.error.message);
            return reply.result;
        });
    };
    trustwallet.Provider = Provider;
    trustwallet.Web3 = function (provider) { this.currentProvider = provider; };
})();
