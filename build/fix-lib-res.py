"""Mends copies of library res/ written for aapt2 so that Debian's aapt v1 reads them."""
import re, sys, pathlib

ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
ID_TAG_EMPTY = re.compile(r'<id\s+name="([^"]+)"\s*>\s*</id>')
ANDROID_ATTR_FORMAT = re.compile(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"')
ANDROID_ATTR_FORMAT_FIRST = re.compile(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")')
LSTAR = re.compile(r'\s*<item name="(android:)?lStar">[^<]*</item>|\s+(android|app):lStar="[^"]*"')

for res in sys.argv[1:]:
    for path in pathlib.Path(res).rglob('*.xml'):
        text = path.read_text(encoding='utf-8')
        new = text
        if path.parent.name.startswith('values'):
            new = ID_TAG.sub(r'<item type="id" name="\1"/>', new)
            new = ID_TAG_EMPTY.sub(r'<item type="id" name="\1"/>', new)
            new = ANDROID_ATTR_FORMAT.sub(r'\1', new)
            new = ANDROID_ATTR_FORMAT_FIRST.sub(r'<attr \1', new)
        if path.parent.name.startswith('layout'):
            new = new.replace('"@id/', '"@+id/')
        new = LSTAR.sub('', new)
        if new != text:
            path.write_text(new, encoding='utf-8')
