$(document).ready(function() {
    $("p.spoilerblock code.spoiled").hide();
});

function spoiler(button) {
    $(button).closest("p.spoilerblock").find("code.spoiled").toggle();
}
