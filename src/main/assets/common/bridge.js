// Shared by the bundled control pages: talks to the app through window.Android and shows what
// comes back through myVueExposedMethod.
function send(commands) {
    window.Android.sendDataToBluetoothDevice(JSON.stringify(commands));
}

function sendSetting(key, value) {
    send([{key: key, value: value}]);
    document.getElementById('status').textContent = '已发送：' + key + ' = ' + value;
}

// Called by the app with the answer to a request or what the speaker sent back.
function myVueExposedMethod(data) {
    if (data && data.key === 'device_mac_return') {
        document.getElementById('mac').textContent = data.value;
    } else if (data && data.key === 'sender_unicode_return') {
        document.getElementById('sender').textContent = data.value;
    } else {
        document.getElementById('status').textContent = '音响返回：' + JSON.stringify(data);
    }
}

// One button a choice; a tap sends key with the choice's value.
function addChoices(key, choices) {
    var list = document.getElementById('choices');
    choices.forEach(function (choice) {
        var button = document.createElement('button');
        button.textContent = choice[1];
        button.onclick = function () { sendSetting(key, choice[0]); };
        list.appendChild(button);
    });
}

window.addEventListener('load', function () {
    send([{key: 'device_mac_get', value: ''}, {key: 'sender_unicode_get', value: ''}]);
});
