"""Merges the libraries' manifests into the app's (no manifest merger is served): their permissions and the children of
their <application> (providers, services, receivers, activities, meta-data) are added where the app does not name them already."""
import re, sys, pathlib

app, out, libs = pathlib.Path(sys.argv[1]), pathlib.Path(sys.argv[2]), sys.argv[3:]
text = app.read_text(encoding='utf-8')
perms, children = [], []
for lib in libs:
    p = pathlib.Path(lib)
    if not p.exists():
        continue
    s = re.sub(r'<!--.*?-->', '', p.read_text(encoding='utf-8'), flags=re.S)
    s = s.replace('${applicationId}', 'com.melmetor.fenbevio')
    s = re.sub(r'\s+tools:[A-Za-z]+="[^"]*"', '', s)
    pkg = re.search(r'package="([^"]+)"', s).group(1)
    s = re.sub(r'android:name="\.', f'android:name="{pkg}.', s)
    perms += re.findall(r'<uses-permission\b[^>]*/>', s)
    m = re.search(r'<application\b[^>]*?(?:/>|>(.*?)</application>)', s, re.S)
    if m and m.group(1):
        body = re.sub(r'<(provider|service|receiver|activity)\b(?:[^>]*/>|.*?</\1>)', '', m.group(1), flags=re.S)
        children += [c.group(0) for c in re.finditer(r'<(provider|service|receiver|activity)\b(?:[^>]*/>|.*?</\1>)', m.group(1), re.S)
                     if '${' not in c.group(0)]
        children += [x for x in re.findall(r'<meta-data\b[^>]*/>', body) if '${' not in x]
have = set(re.findall(r'android:name="([^"]+)"', text))
add_perms = [x for x in dict.fromkeys(perms) if re.search(r'android:name="([^"]+)"', x).group(1) not in have]
merged = {}  # one element per component name; the meta-data of its repeats joins the first, as Android's merger does
for x in children:
    name = re.search(r'android:name="([^"]+)"', x).group(1)
    if name in have:
        continue
    if name not in merged:
        merged[name] = x
    elif not x.startswith('<meta-data'):
        extra = [m for m in re.findall(r'<meta-data\b[^>]*/>', x) if m not in merged[name]]
        first = merged[name]
        if first.rstrip().endswith('/>'):
            tag = re.match(r'<(\w+)', first).group(1)
            first = first.rstrip()[:-2] + '>\n</' + tag + '>'
        cut = first.rindex('</')
        merged[name] = first[:cut] + '\n'.join(extra) + '\n' + first[cut:]
add_children = list(merged.values())
text = text.replace('<application', '\n'.join(add_perms) + '\n    <application', 1)
text = text.replace('</application>', '\n'.join(add_children) + '\n    </application>', 1)
out.write_text(text, encoding='utf-8')
